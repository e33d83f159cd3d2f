package com.plugin.cocoex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The host's part: an example game activity that creates CocoEx with example settings, hands it to
 * CocoExJNI and forwards the lifecycle calls CocoEx needs.
 */
public class ExampleActivity extends Activity {
	private CocoEx m_coco = null;

	@Override
	protected void onCreate(Bundle pState) {
		super.onCreate(pState);
		m_coco = new CocoEx(this, "banner-unit", false, "interstitial-unit", true, "revmob-app", "vungle-app", "https://example.com/privacy");
		CocoExJNI.init(m_coco, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_coco.onResume();
	}

	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		super.onActivityResult(pRequestCode, pResultCode, pData);
		m_coco.onActivityResult(pRequestCode, pResultCode, pData);
	}
}
