/*
 * A layout that shows a native ad from the app's GroMoreSdk wrapper, throttled by a minimum
 * interval between shows. Every constructor calls init. init inflates the layout, binds the views,
 * reads the optional target attribute, then compares the time since the last stored native-ad show
 * with the configured interval. Only when that time has passed does it call render. render posts
 * its work to the ad container, requests an ad sized to the screen width, and attaches the ad view
 * only if the returned ad is already ready. After that it records the show time that the next init
 * checks, and resizes the container and the animation view to the ad's measured height.
 */
package com.my.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.anythink.nativead.api.ATNativeAdView;
import com.my.app.R;
import com.my.app.sdk.AdUnitIdUtils;
import com.my.app.sdk.GroMoreSdk;
import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;
import com.my.common.utils.UIUtils;
import com.my.sdk.ad.AdType;
import com.my.sdk.ad.NativeAd;
import com.my.sdk.ad.listener.NativeAdListenerAdapter;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends RelativeLayout {

    private static final String TAG = "NativeAdView";

    private Context context;

    private RelativeLayout _RelativeLayoutAd;
    private LottieAnimationView _LottieAnimationView;
    private ImageView _ImageViewClose;

    private ATNativeAdView _ATNativeAdView;

    /**
     * The target comes only from the XML attribute, so it stays null when the view is built from
     * code with the single-argument constructor.
     */
    private String target;

    public NativeAdView(Context context) {
        super(context);
        init(context, null);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        this.context = context;

        View.inflate(context, R.layout.view_native_ad, this);

        _RelativeLayoutAd = findViewById(R.id._RelativeLayoutAd);
        _LottieAnimationView = findViewById(R.id._LottieAnimationView);
        _ImageViewClose = findViewById(R.id._ImageViewClose);

        _ATNativeAdView = findViewById(R.id._ATNativeAdView);

        _ImageViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // This removes the whole inflated layout from this view, not only the ad, so the
                // ad area stays empty afterwards.
                removeAllViews();
            }
        });

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeAdView);
            // Index 0 is the first attribute in the NativeAdView styleable, and typedArray is
            // recycled right after the read because TypedArray instances are pooled.
            target = typedArray.getString(0);
            typedArray.recycle();
        }

        //广告展示间隔时间
        int adShowIntervals = CommonData.getInstance().getAdShowIntervals(AdType.NATIVE);
        //上次展示时间
        long timeMillis = CommonData.getInstance().getAdLatestShowTimeMillis(AdType.NATIVE);
        //距上次展示的时间
        long time = System.currentTimeMillis() - timeMillis;
        AppLogUtils.log(TAG, "time:" + time + " adShowIntervals:" + adShowIntervals);
        // The millisecond difference is compared directly with the interval, so the interval is
        // treated as milliseconds; for example, a last show 30000 ms ago with an interval of 60000
        // hides the view and loads nothing.
        if (time > adShowIntervals) {
            //满足展示间隔时间

            //加载广告
            render(target);
        } else {
            setVisibility(GONE);
            AppLogUtils.log(TAG, "未到间隔时间");
        }
    }

    public RelativeLayout get_RelativeLayoutAd() {
        return _RelativeLayoutAd;
    }

    /**
     * This field is shared between render and the listener callbacks, which read it when they
     * fire.
     */
    private NativeAd nativeAd;

    /**
     * The target parameter selects the ad unit id, while the extended parameters use the target
     * field read from XML, and the two may differ.
     */
    public void render(String target) {

        // Posting defers the load to the UI thread's message queue, so it runs after init returns
        // rather than during construction.
        get_RelativeLayoutAd().post(new Runnable() {
            @Override
            public void run() {

                //加载宽度
                int loadWidth = UIUtils.getScreenWidth(context) - UIUtils.dip2px(context, 20);
                AppLogUtils.log(TAG, "load width:" + loadWidth + " height:0");
                // The view stays hidden until an ad view is actually attached below, so a failed
                // or pending load leaves no empty space.
                setVisibility(GONE);

                NativeAdListenerAdapter listenerAdapter = new NativeAdListenerAdapter() {

                    @Override
                    public void onLoadSucc() {
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("target", NativeAdView.this.target);
                        nativeAd.setExtendedParameter(extra);
                    }

                    @Override
                    public void onRenderSucc(View view, float expressWidth, float expressHeight) {
                    }

                    @Override
                    public void onSelected() {
                        AppLogUtils.log(TAG, "onSelected");

                        // Once the user picks an item through the ad, the view is hidden but the
                        // ad view stays in the container.
                        setVisibility(GONE);

                    }

                };

                nativeAd = GroMoreSdk.getInstance().loadNative(context, AdUnitIdUtils.getInstance().getAdUnitId(AdType.NATIVE, target), loadWidth, 0, listenerAdapter, _ATNativeAdView);

                setVisibility(GONE);
                if (nativeAd != null) {

                    AppLogUtils.log(TAG, "nativeAd not null");
                    // When the ad is not ready yet, this method adds no view; onLoadSucc only sets
                    // extras and does not attach one.
                    if (nativeAd.isReady()) {

                        AppLogUtils.log(TAG, "nativeAd isReady");

                        Map<String, Object> extra = new HashMap<>();
                        extra.put("target", NativeAdView.this.target);
                        nativeAd.setExtendedParameter(extra);

                        nativeAd.setListener(listenerAdapter);
                        View adView = nativeAd.getRenderView();
                        if (adView != null && nativeAd.isRenderViewAvailable()) {

                            _RelativeLayoutAd.removeAllViews();
                            //添加广告视图
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                            _RelativeLayoutAd.addView(adView, layoutParams);

                            //广告显示时间保存
                            CommonData.getInstance().setAdLatestShowTimeMillis(AdType.NATIVE, System.currentTimeMillis());

                            setVisibility(VISIBLE);

                            // The ad's height is only known after layout, so the resize is posted
                            // until adView has been measured.
                            adView.post(new Runnable() {
                                @Override
                                public void run() {

                                    int adHeight = adView.getHeight();

                                    ViewGroup.LayoutParams adLayoutParams = _RelativeLayoutAd.getLayoutParams();
                                    adLayoutParams.height = adHeight;
                                    _RelativeLayoutAd.setLayoutParams(adLayoutParams);

                                    ViewGroup.LayoutParams animationLayoutParams = _LottieAnimationView.getLayoutParams();
                                    // The animation view gets an extra 12 dp above the ad height;
                                    // for example, a 300 px ad at density 3 yields 336 px.
                                    animationLayoutParams.height = adHeight + UIUtils.dip2px(context, 12);
                                    _LottieAnimationView.setLayoutParams(animationLayoutParams);
                                }
                            });
                        } else {
                            AppLogUtils.log(TAG, "getRenderView not Available");
                        }
                    } else {
                        AppLogUtils.log(TAG, "nativeAd !isReady");
                    }
                } else {
                    AppLogUtils.log(TAG, "nativeAd null");
                }
            }
        });
    }
}
