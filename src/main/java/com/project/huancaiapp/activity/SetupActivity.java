/*
 * Settings screen that shows the signed-in account and the Alexa and Google binding states, and
 * lets the user sign out, delete the account, change the password, switch the time format and bind
 * or unbind either service. initView paints both bind labels from cached preferences first, then,
 * when logged in, asks the server and replaces the labels, the cache and thirdPartyBindStateBean
 * with its answer. The bind rows depend on that bean to choose between binding and unbinding.
 * onEvent reruns initView on login, sign-out and account deletion, and shows or hides the loading
 * indicator around HTTP calls. Alexa binding leaves the app through a redirect URL, and the
 * returning link is handled in onNewIntent, which submits its code.
 */
package com.project.huancaiapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.BuildConfig;
import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.ActivitySetupBinding;
import com.project.huancaiapp.utils.AlexaAppUtil;
import com.project.huancaiapp.utils.AlexaRequests;
import com.project.huancaiapp.utils.UserRequests;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.ThirdPartyBindStateBean;
import com.th.common.http.model.RequestHandler;
import com.th.common.request.SimpleCallback;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.logger.activity.LogListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class SetupActivity extends BaseBindingActivity<ActivitySetupBinding>{
    /**
     * Last bind state from the server, or null until the query in initView succeeds; both bind
     * rows ignore taps while it is null. The unbind and code-submit callbacks update it locally,
     * so the next tap takes the right branch without a new query.
     */
    ThirdPartyBindStateBean thirdPartyBindStateBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so the checkbox shows the stored
        // preference each time the screen comes back to the foreground.
        mBinding.cbTimeFormat.setChecked(SharedPreferencesUtility.getShareTimeFormat());
    }

    /**
     * initView also runs again from onEvent, so each branch sets every row's visibility
     * explicitly; after a sign-out, rows shown for an earlier login are hidden again.
     */
    private void initView(){
       if(BlueConnectionUtil.getInstance().isUserLogin()){
           mBinding.rlPassword.setVisibility(View.VISIBLE);
           mBinding.rlDeleteUser.setVisibility(View.VISIBLE);
           mBinding.tvSignOut.setVisibility(View.VISIBLE);
           mBinding.tvLoginState.setText(BlueConnectionUtil.getInstance().getUser().getAccount());
       }else {
           mBinding.tvLoginState.setText(R.string.sign_in);
           mBinding.rlPassword.setVisibility(View.GONE);
           mBinding.rlDeleteUser.setVisibility(View.GONE);
           mBinding.tvSignOut.setVisibility(View.GONE);
       }

        // Cached flags give an immediate label before the network reply. The two lines test their
        // flags in opposite order but map them the same way: true gives "bound", false gives
        // "unbound".
        mBinding.tvAlexaBindState.setText(SharedPreferencesUtility.getAlexaBindState()?R.string.thrid_party_bind:R.string.thrid_party_unbound);
        mBinding.tvGoogleBindState.setText(!SharedPreferencesUtility.getGoogleBindState()?R.string.thrid_party_unbound: R.string.thrid_party_bind);
        // Signed out (SIGN_OUT, DELETE_ACCOUNT) the query would answer 401, whose INVALID_TOKEN signs out again
        if (!BlueConnectionUtil.getInstance().isUserLogin()) {
            return;
        }

        AlexaRequests.getInstance().getThirdPartyBindState(new SimpleCallback<ThirdPartyBindStateBean>() {
            @Override
            public void onSuccess(ThirdPartyBindStateBean bindStateBean) {
                thirdPartyBindStateBean = bindStateBean;
                Log.e("TAG", "onSuccess: "+bindStateBean);
                // The status is a double, and any value above 0.0 counts as bound, so 1.0 is bound
                // while 0.0 is unbound. Each result is written back to preferences, so the next
                // time the screen opens it shows this state before the query returns.
                if (bindStateBean.getAlexaBingStatus() > 0.0) {
                    mBinding.tvAlexaBindState.setText(   R.string.thrid_party_bind);
                    SharedPreferencesUtility.setAlexaBindState(true);
                } else {
                    mBinding.tvAlexaBindState.setText(R.string.thrid_party_unbound);
                    SharedPreferencesUtility.setAlexaBindState(false);
                }

                if (bindStateBean.getGoogleBingStatus() > 0.0) {
                    mBinding.tvGoogleBindState.setText(R.string.thrid_party_bind);
                    SharedPreferencesUtility.setGoogleBindState(true);
                } else {
                    mBinding.tvGoogleBindState.setText(R.string.thrid_party_unbound);
                    SharedPreferencesUtility.setGoogleBindState(false);
                }
            }

            @Override
            public void onFailed(Exception throwable) {
                // On failure the result is only logged: the labels keep their cached state and the
                // bean keeps its previous value, which is null on a first load, so the bind rows
                // stay inert.
                Log.e("TAG", "onFailed: "+throwable.getMessage());
            }
        });
    }

    private void addListener(){
        ClickUtils.applySingleDebouncing(mBinding.rlAbout, v ->  RouterUtil.Companion.getInstance().routerActivity(SetupActivity.this,"app/about"));
        ClickUtils.applySingleDebouncing(mBinding.rlUseguide, v -> ToastUtils.show(R.string.user_guidance));
        // The user row only reacts when logged out, by posting INTENT_LOGIN on the default
        // EventBus; when logged in, a tap does nothing.
        ClickUtils.applySingleDebouncing(mBinding.rlUser,v -> {
            if(!BlueConnectionUtil.getInstance().isUserLogin()){
                EventBus.getDefault().post(new BlueMessage("INTENT_LOGIN"));
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.tvSignOut,v -> {
            // The cancel action returns null and does nothing; only the confirm action calls
            // signOut. The screen is refreshed when a SIGN_OUT event reaches onEvent.
            DialogUtils.INSTANCE.showConfirmDialog(this, getString(R.string.sign_out_tip), () -> null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    UserRequests.getInstance().signOut(SetupActivity.this);
                    return null;
                }
            });
        });
        ClickUtils.applySingleDebouncing(mBinding.rlDeleteUser,v -> {
            DialogUtils.INSTANCE.showConfirmDialog(this, getString(R.string.delete_accout_tip), () -> null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    UserRequests.getInstance().deleteAccount(SetupActivity.this);
                    return null;
                }
            });
        });
        ClickUtils.applySingleDebouncing(mBinding.rlPassword, v -> {
            RouterUtil.Companion.getInstance().routerActivity(SetupActivity.this,"app/checkAccount");
        });
        ClickUtils.applySingleDebouncing(mBinding.rlBindAlexa, v -> {
            // Without a server answer there is no way to tell whether a tap should bind or unbind,
            // so the tap is ignored.
            if(thirdPartyBindStateBean == null){
                return;
            }
            // When Alexa is bound, the tap asks for confirmation and then unbinds. On success the
            // bean, the cached flag and the label are all set to unbound, so they agree without a
            // new query.
            if(thirdPartyBindStateBean.getAlexaBingStatus() > 0.0){
                DialogUtils.INSTANCE.showConfirmDialog(this, getString(R.string.third_party_unbind_tips), () -> null, () -> {
                    AlexaRequests.getInstance().unbindSkill(new SimpleCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            dismissLoading();
                            ToastUtils.show( R.string.unbound_sucess);
                            thirdPartyBindStateBean.setAlexaBingStatus(0.0);
                            SharedPreferencesUtility.setAlexaBindState(false);
                            mBinding.tvAlexaBindState.setText(    R.string.thrid_party_unbound);
                        }

                        @Override
                        public void onFailed(Exception throwable) {
                            dismissLoading();
                            ToastUtils.show(RequestHandler.getNetErrorMessage(getBaseContext(),throwable));
                        }
                    });
                    return null;
                });
                return;
            }
            // The loading indicator is shown before the redirect request, and every callback below
            // dismisses it, on success or failure.
            showLoading();

            // If the Alexa app supports app-to-app linking, redirect type 1 is requested and the
            // URL is sent straight to that app; otherwise type 2 is requested and the URL goes to
            // whatever activity handles ACTION_VIEW for it.
            if(AlexaAppUtil.doesAlexaAppSupportAppToApp(SetupActivity.this)){
                AlexaRequests.getInstance().getRedirectUrl(1, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        dismissLoading();
                        Log.e("TAG", "onSuccess: "+o);
                        // Create an intent to jump to the Amazon Alexa app
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(o));
                        // Pinning a fixed package and activity makes the URL open in the Alexa
                        // app's deeplink screen instead of being resolved among every app that
                        // handles it.
                        intent.setClassName("com.amazon.dee.app", "com.amazon.dee.app.ui.main.DeeplinkActivity");

                        // Start the intent to jump to the Amazon Alexa app
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(Exception throwable) {
                        dismissLoading();
                        ToastUtils.show(RequestHandler.getNetErrorMessage(getBaseContext(),throwable));
                    }
                });
            }else {
                AlexaRequests.getInstance().getRedirectUrl(2, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        dismissLoading();
                        Log.e("TAG", "onSuccess: "+o);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(o));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(Exception throwable) {
                        dismissLoading();
                        ToastUtils.show(RequestHandler.getNetErrorMessage(getBaseContext(),throwable));
                    }
                });
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.rlBindGoogle, v -> {

            if(thirdPartyBindStateBean == null){
                return;
            }
            // The Google branch mirrors the Alexa unbind flow. When Google is not bound there is
            // no in-app linking step: the tap opens the instruction page in the web screen
            // instead.
            if(thirdPartyBindStateBean.getGoogleBingStatus() > 0.0){
                DialogUtils.INSTANCE.showConfirmDialog(this, getString(R.string.third_party_unbind_tips), () -> null, () -> {
                    AlexaRequests.getInstance().unbindGoogle(new SimpleCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            dismissLoading();
                            ToastUtils.show( R.string.unbound_sucess);
                            thirdPartyBindStateBean.setGoogleBingStatus(0.0);
                            SharedPreferencesUtility.setGoogleBindState(false);
                            mBinding.tvGoogleBindState.setText(R.string.thrid_party_unbound);
                        }

                        @Override
                        public void onFailed(Exception throwable) {
                            dismissLoading();
                            ToastUtils.show(RequestHandler.getNetErrorMessage(getBaseContext(),throwable));
                        }
                    });
                    return null;
                });
                return;
            }
            Bundle bundle = new Bundle();
            // The page address is the channel host followed by the instruction path string, built
            // the same way as for the Google help icon below.
            String url = AppUtils.INSTANCE.getAppChannelHost() + getString(R.string.instructions_google_url);
            bundle.putString("webUrl",url);
            RouterUtil.Companion.getInstance().routerActivity(SetupActivity.this, "app/webPage",bundle);
        });
        ClickUtils.applySingleDebouncing(mBinding.cbTimeFormat, v -> {
            // The preference is written from the checkbox state as it is after the click has
            // toggled it.
            SharedPreferencesUtility.setShareTimeFormat(mBinding.cbTimeFormat.isChecked());
        });

        ClickUtils.applySingleDebouncing(mBinding.ivAlexaHelp, v -> {
            Bundle bundle = new Bundle();
            String url = AppUtils.INSTANCE.getAppChannelHost() + getString(R.string.instructions_alexa_url);
            bundle.putString("webUrl",url);
            RouterUtil.Companion.getInstance().routerActivity(SetupActivity.this, "app/webPage",bundle);
        });

        ClickUtils.applySingleDebouncing(mBinding.ivGoogleHelp, v -> {
            Bundle bundle = new Bundle();
            String url = AppUtils.INSTANCE.getAppChannelHost() + getString(R.string.instructions_google_url);
            bundle.putString("webUrl",url);
            RouterUtil.Companion.getInstance().routerActivity(SetupActivity.this, "app/webPage",bundle);
        });

        // The log viewer row is only made visible and given a click handler in debug builds; other
        // builds leave it as the layout defines it.
        if (BuildConfig.DEBUG) {
            mBinding.rlLog.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mBinding.rlLog, v -> {
                startActivity(new Intent(SetupActivity.this,LogListActivity.class));
            });
        }
    }

    @Override
    public void onEvent(BlueMessage message) {
        super.onEvent(message);
        String type = message.getType();
        // HTTP_START and HTTP_END bracket requests with the loading indicator. SIGN_OUT,
        // DELETE_ACCOUNT and LOGIN_SUCCESS rerun initView, so the rows and bind labels match the
        // new login state.
        if (type.equals("HTTP_START")) {
            showLoading("", false);
        } else if (type.equals("HTTP_END")) {
            dismissLoading();
        }else if(type.equals("SIGN_OUT") || type.equals("DELETE_ACCOUNT")
                || type.equals("LOGIN_SUCCESS")){
            initView();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only an incoming link whose code query parameter is non-empty triggers a submit; a link
        // without a code, or an intent with no data, is ignored.
        if (data != null) {
            // App was opened by an app link; an authorization code in it completes the Alexa binding
            Log.e("TAG", "onCreate: "+data.buildUpon().clearQuery().build().toString());
            Log.e("TAG", "onCreate: "+ data.getQueryParameterNames());
            String code = data.getQueryParameter("code");
            if(!TextUtils.isEmpty(code)){
                forceShowLoading();
                AlexaRequests.getInstance().submitCode(code, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        // The bean may still be null if the state query has not succeeded yet, but
                        // the cached flag and the label are updated anyway. Setting the status to
                        // 1.0 passes the > 0.0 test, so the next tap on the Alexa row offers to
                        // unbind.
                        if (thirdPartyBindStateBean != null) {
                            thirdPartyBindStateBean.setAlexaBingStatus(1.0);
                        }
                        SharedPreferencesUtility.setAlexaBindState(true);
                        mBinding.tvAlexaBindState.setText(    R.string.thrid_party_bind);
                        ToastUtils.show( R.string.bind_success);
                    }

                    @Override
                    public void onFailed(Exception throwable) {
                        dismissLoading();
                        ToastUtils.show(RequestHandler.getNetErrorMessage(getBaseContext(),throwable));
                    }
                });
            }
        }
    }

    @Override
    public ActivitySetupBinding initViewBinding() {
        return ActivitySetupBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        return R.string.app_settings;
    }
}
