/*
 * Shows the app version and two rows that open the user agreement and the privacy policy in an
 * in-app web page. The link URLs are first read from the bundled privacy.json asset. A POST
 * carrying the app language may then replace them with server values, which are also saved to
 * shared preferences. Both click handlers read mPrivacy only when clicked, so they use whichever
 * copy is current at that moment.
 */
package com.project.huancaiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.HttpCallback;
import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.ActivityAboutBinding;
import com.project.huancaiapp.https.PrivacyApi;
import com.th.common.base.BaseBindingActivity;
import com.th.common.http.model.HttpData;
import com.th.common.utils.AppUtils;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.StringUtils;

import java.util.HashMap;

/**
 * 关于我们页面
 *
 */
public class AboutActivity extends BaseBindingActivity<ActivityAboutBinding> {

    /**
     * Current pair of URLs: the asset copy at first, replaced by the server response only when
     * that response carries data. Both click listeners read it.
     */
    private PrivacyApi.PrivacyBean mPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.tvAppVersion.setText(AppUtils.INSTANCE.getAppVersionName(true));
        // initPrivacy runs before addListener, so the synchronous asset load has already set
        // mPrivacy by the time any click handler exists.
        initPrivacy();
        addListener();
    }


    private void initPrivacy() {

        //加载本地的隐私政策url、用户协议url
        mPrivacy = loadLocalData();

        // The request body is a JSON object with the single key appLanguage, taken from the app's
        // current language setting.
        HashMap<String,Object> map = new HashMap<>();
        map.put("appLanguage",AppUtils.INSTANCE.getHttpApiLanguageParam());

        EasyHttp.post(this).api(new PrivacyApi())
                .body(new JsonBody(map))
                .request(new HttpCallback<HttpData<PrivacyApi.PrivacyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PrivacyApi.PrivacyBean> result) {
                        // A response without data leaves the asset URLs in mPrivacy and the stored
                        // preferences unchanged.
                        if (result.getData() != null) {
                            mPrivacy = result.getData();
                            // Both URLs are persisted so later reads from shared preferences get
                            // the server values, not only this screen.
                            SharedPreferencesUtility.setUseUrl(AboutActivity.this,result.getData().getUserAgreement());
                            SharedPreferencesUtility.setPrivacyUrl(AboutActivity.this,result.getData().getPrivacyPolicy());
                        }
                    }
                });
    }

    /**
     * Reads privacy.json from assets as a string on the calling thread and parses it with Gson
     * into a PrivacyBean.
     */
    private PrivacyApi.PrivacyBean loadLocalData(){
        String localData = StringUtils.readAssets2String("privacy.json");
        Gson gson = new Gson();
        return gson.fromJson(localData, PrivacyApi.PrivacyBean.class);
    }

    private void addListener(){
        // Debounced click; an empty agreement URL does nothing, otherwise the route "app/webPage"
        // is opened with the URL under the "webUrl" key.
        ClickUtils.applySingleDebouncing(mBinding.rlAgreement,view->{
            String userAgreementUrl = mPrivacy.getUserAgreement();
            if (!TextUtils.isEmpty(userAgreementUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl",userAgreementUrl);
                RouterUtil.Companion.getInstance().routerActivity(this,"app/webPage",bundle);
            }
        });

        // Same flow as the agreement row, but it passes the privacy policy URL.
        ClickUtils.applySingleDebouncing(mBinding.rlPrivacy,view->{
            String privacyUrl = mPrivacy.getPrivacyPolicy();
            if (!TextUtils.isEmpty(privacyUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl",privacyUrl);
                RouterUtil.Companion.getInstance().routerActivity(this,"app/webPage",bundle);
            }
        });
    }


    @Override
    public int titleResId() {
        return R.string.about_us;
    }

    @Override
    public ActivityAboutBinding initViewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }
}
