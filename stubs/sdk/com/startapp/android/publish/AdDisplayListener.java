// Stand-in for the StartApp SDK's display listener: not the real SDK.
package com.startapp.android.publish;

public interface AdDisplayListener {
	void adDisplayed(Ad ad);

	void adHidden(Ad ad);

	void adClicked(Ad ad);
}
