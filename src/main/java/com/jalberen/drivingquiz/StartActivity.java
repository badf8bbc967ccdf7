/*
 * Chooses and shows a launch splash ad, then sends the user on to the main screen or a
 * registration screen. onCreate reads saved ad settings into the shared AppContext.instance and
 * advances a saved GDT/Baidu rotation. It then loads a GDT SplashAD with this activity as its
 * listener, takes the Baidu path, or starts StartDelayThread when ads are off. The ad callbacks
 * post message 203 with "001" to the handler, and handleMessage dispatches it along with codes 201
 * and 202. The adClicked flag links onADClicked, onResume and handleAction, so that after a
 * clicked ad the main screen opens from onResume.
 */
package com.jalberen.drivingquiz;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.d_2;
import com.baidu.mobads.l;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.jalberen.app.AppContext;
import com.jalberen.util.MiscUtil;
import com.jalberen.util.PreferenceUtil;

public class StartActivity extends BaseActivity implements SplashADListener
{
	/**
	 * Set by onADClicked. Once it is true, handleAction no longer opens the main screen; onResume
	 * opens it instead and then finishes this activity.
	 */
	public boolean adClicked = false;
	private SplashAD splashAd;
	private ViewGroup adContainer;
	/**
	 * Countdown label updated by onADTick. The GDT path passes it as the skip view, and the Baidu
	 * path hides it.
	 */
	private TextView countdownText;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

        final String savedShowAd = PreferenceUtil.getString(this, "is_show_ad");
        // A missing or empty is_show_ad preference turns ads off for this launch through the else
        // branch below, so no rotation runs.
        if (savedShowAd != null && savedShowAd.length() > 0)
        {
            AppContext.instance.isShowAd = savedShowAd;
            AppContext.instance.adCount = PreferenceUtil.getString(this, "ad_count");
            String gdtAdCount = PreferenceUtil.getString(this, "gdt_ad_count");
            // The GDT/Baidu rotation runs only when a GDT quota is saved; without it, useGdtAd
            // keeps its current value.
            if (gdtAdCount != null && gdtAdCount.length() > 0)
            {
                // Alternate between the GDT and Baidu splash ads using the saved counters
                AppContext.instance.gdtAdCount = PreferenceUtil.getString(this, "gdt_ad_count");
                AppContext.instance.baiduAdCount = PreferenceUtil.getString(this, "baidu_ad_count");
                AppContext.instance.baiduCurCount = PreferenceUtil.getInt(this, "baidu_cur_count");
                AppContext.instance.gdtCurCount = PreferenceUtil.getInt(this, "gdt_cur_count");
                // A stored baiduCurCount of -1 is treated as a fresh start. Both counters are
                // zeroed, and the next branch turns that into a first GDT run.
                if (AppContext.instance.baiduCurCount == -1)
                {
                    AppContext.instance.baiduCurCount = 0;
                    AppContext.instance.gdtCurCount = 0;
                }
                // At most one counter is non-zero: gdtCurCount counts a GDT run and baiduCurCount
                // counts a Baidu run. With GDT quota 2 and Baidu quota 1, launches go G, G, B, G,
                // G, B. If both counters were non-zero, no branch matches and the counters are
                // saved unchanged.
                if (AppContext.instance.gdtCurCount == 0 && AppContext.instance.baiduCurCount == 0)
                {
                    AppContext.instance.gdtCurCount = 1;
                    AppContext.instance.useGdtAd = true;
                }
                else if (AppContext.instance.gdtCurCount > 0 && AppContext.instance.baiduCurCount == 0)
                {
                    // The counter is compared before it is raised, so it equals the number of GDT
                    // launches already made in this run. With quota 2 and counter 2, this launch
                    // goes to Baidu. A saved quota that is not a number makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(AppContext.instance.gdtAdCount) == AppContext.instance.gdtCurCount)
                    {
                        AppContext.instance.baiduCurCount = 1;
                        AppContext.instance.gdtCurCount = 0;
                        AppContext.instance.useGdtAd = false;
                    }
                    else
                    {
                        AppContext.instance.gdtCurCount++;
                        AppContext.instance.useGdtAd = true;
                    }
                }
                else if (AppContext.instance.baiduCurCount > 0 && AppContext.instance.gdtCurCount == 0)
                {
                    if (Integer.parseInt(AppContext.instance.baiduAdCount) == AppContext.instance.baiduCurCount)
                    {
                        // The Baidu quota is used up, so this launch is GDT and already counts as
                        // GDT run 1.
                        AppContext.instance.gdtCurCount = 1;
                        AppContext.instance.baiduCurCount = 0;
                        AppContext.instance.useGdtAd = true;
                    }
                    else
                    {
                        AppContext.instance.baiduCurCount++;
                        AppContext.instance.useGdtAd = false;
                    }
                }
                // Counters are saved before the quota-zero overrides below, so those overrides
                // change only this launch's network, not the stored rotation.
                PreferenceUtil.putInt(this, "baidu_cur_count", AppContext.instance.baiduCurCount);
                PreferenceUtil.putInt(this, "gdt_cur_count", AppContext.instance.gdtCurCount);
                // Both quotas "0" means no ad this launch. If only one quota is "0", the other
                // network is used whatever the rotation chose.
                if (AppContext.instance.gdtAdCount.equals("0") && AppContext.instance.baiduAdCount.equals("0"))
                {
                    AppContext.instance.isShowAd = "0";
                }
                else
                {
                    if (AppContext.instance.gdtAdCount.equals("0"))
                    {
                        AppContext.instance.useGdtAd = false;
                    }
                    else if (AppContext.instance.baiduAdCount.equals("0"))
                    {
                        AppContext.instance.useGdtAd = true;
                    }
                }
            }
        }
        else
        {
            AppContext.instance.isShowAd = "0";
        }

        // Only the exact string "1" shows an ad; any other value falls through to
        // StartDelayThread.
        if (AppContext.instance.isShowAd.equals("1"))
        {
            if (AppContext.instance.useGdtAd)
            {
                adContainer = (ViewGroup) this.findViewById(R.id.adContainer);
                countdownText = (TextView) this.findViewById(R.id.countdown_text);
                // This activity is passed as the SplashADListener, so the GDT callbacks below
                // drive navigation. countdownText serves as the skip view, and the fetch delay is
                // 0.
                loadSplashAd(this, adContainer, countdownText, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", StartActivity.this, 0);
            }
            else
            {
                d_2.a(this, "YOUR_BAIDU_APP_SID");
                l.a(30);

                final StartAdListener baiduListener = new StartAdListener(StartActivity.this);

                adContainer = (ViewGroup) this.findViewById(R.id.adContainer);
                countdownText = (TextView) this.findViewById(R.id.countdown_text);
                // The countdown label is updated only through onADTick on the GDT path, so it is
                // hidden here. Baidu events go to StartAdListener instead.
                countdownText.setVisibility(View.GONE);
                new l(StartActivity.this, adContainer, baiduListener, "YOUR_BAIDU_SPLASH_PLACE_ID", true);
            }
        }
        else
        {
            new StartDelayThread(this).start();
        }
	}

	/**
	 * Keeps the created SplashAD in splashAd and passes every argument through unchanged.
	 */
	private void loadSplashAd(Activity activity, ViewGroup containerView, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay)
	{
		splashAd = new SplashAD(activity, containerView, skipContainer, appId, posId, adListener, fetchDelay);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the key, so the back key cannot close the splash screen; other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// openMainOnResume 1 is a one-shot request to open the main screen; it is reset first so it
		// fires once, and this screen is not finished here.
		if (AppContext.instance.openMainOnResume == 1)
		{
			AppContext.instance.openMainOnResume = 0;
			MiscUtil.startActivityWithTransition(this, JalbeRenActivity.class, R.anim.fade, R.anim.hold);
		}
		// When the user returns after clicking an ad, the main screen opens here and the splash
		// finishes, because handleAction skipped opening it while adClicked was true.
		if (adClicked)
		{
			MiscUtil.startActivityWithTransition(this, JalbeRenActivity.class, R.anim.fade, R.anim.hold);
			this.finish();
		}
	}


    @Override
    protected void handleMessage(Message message)
    {
        super.handleMessage(message);
        // what 201 opens registration with code 071, and 202 shows the no-network toast. 203
        // carries an action string in obj, and any other value is ignored.
        switch (message.what)
        {
            case 201:
                startRegisterCode071();
                break;
            case 202:
                showNetworkError();
                break;
            case 203:
                handleAction(message.obj);
                break;
            default:
                break;
        }
    }

    private void handleAction(Object obj)
    {
        // obj must be non-null, since toString on null throws NullPointerException. Strings not
        // listed below do nothing.
        String param = obj.toString();
        if (param.equals("001"))
        {
            // With adClicked set, opening the main screen is left to onResume, so it is not opened
            // twice.
            if (!adClicked)
            {
                MiscUtil.startActivityWithTransition(this, JalbeRenActivity.class, R.anim.fade, R.anim.hold);
                finish();
            }
        }
        else if (param.equals("002"))
        {
            startRegisterCode074();
        }
        else if (param.equals("003"))
        {
            startRegisterCode072();
        }
        else if (param.equals("004"))
        {
            startRegisterCode074();
        }
        else if (param.equals("005"))
        {
            startRegisterCode075();
        }
    }

    /**
     * Each startRegisterCode method opens RegActivity with a fade and passes its code as the
     * "code" extra; the methods differ only in that value.
     */
    private void startRegisterCode071()
    {
        String code = "071";
        MiscUtil.startActivityWithExtras(this, RegActivity.class, R.anim.fade, R.anim.hold, new String[]{"code"}, new String[]{code});

    }

    private void startRegisterCode072()
    {
        String code = "072";
        MiscUtil.startActivityWithExtras(this, RegActivity.class, R.anim.fade, R.anim.hold, new String[]{"code"}, new String[]{code});
    }

    private void startRegisterCode074()
    {
        String code = "074";
        MiscUtil.startActivityWithExtras(this, RegActivity.class, R.anim.fade, R.anim.hold, new String[]{"code"}, new String[]{code});
    }

    private void startRegisterCode075()
    {
        String code = "075";
        MiscUtil.startActivityWithExtras(this, RegActivity.class, R.anim.fade, R.anim.hold, new String[]{"code"}, new String[]{code});
    }

    private void showNetworkError()
    {
        Toast toast = Toast.makeText(this, "未检测到网络,请检查网络连接", 3000);
        toast.show();
    }

    @Override
	public void onADDismissed()
	{
        // Dismissal and onNoAD both post "001", so the main screen opens whether the ad finished
        // or failed to load. Posting through the handler makes handleAction run from handleMessage
        // rather than inside the ad callback.
        handler.obtainMessage(203, "001").sendToTarget();
	}

	@Override
	public void onNoAD(AdError error)
	{
        handler.obtainMessage(203, "001").sendToTarget();
	}

	@Override
	public void onADPresent()
	{
    }

	@Override
	public void onADClicked()
	{
        adClicked = true;
	}

	@Override
	public void onADTick(long millisUntilFinished)
	{
		// Rounds to the nearest second: 2600 ms shows 3 and 2400 ms shows 2.
		countdownText.setText("剩余" + Math.round(millisUntilFinished / 1000f) + "秒");
	}
}
