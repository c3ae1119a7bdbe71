/*
 * Static facade that a game calls into. It stores the app id and key in AppConfig, then forwards
 * init, login, payment, exit and each Activity lifecycle callback to the Fgysdk instance for the
 * given context, and it also reports role data through WZSDK. Listeners are kept in static fields
 * so the shared handler can route later results: what 1 and 2 go to apiListenerInfo, 3 to
 * userlistenerinfo, and 11 and 20 to mExitListener. login or payment must therefore run before a
 * what 1 or 2 message arrives, setUserListener before 3, and Myexit before 11 or 20. Otherwise the
 * handler dereferences a null listener and only prints the stack trace.
 */
package com.zalrelia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.fgsdk.sdk.Fgysdk;
import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.model.PaymentInfo;
import com.zalrelia.push.PushService;
import com.zalrelia.sdk.Loginout;
import com.zalrelia.sdk.WZSDK;
import com.zalrelia.utils.Seference;
import com.zalrelia.utils.UserInfo;
import com.zalrelia.utils.Utils;
import com.zalrelia.view.Exitdialog;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class ZALRELIA {
	 private static ApiAsyncTask 	RoleinfoTask;
	 public static ApiListenerInfo apiListenerInfo;
     public static UserApiListenerInfo userlistenerinfo;
     private static ExitListener mExitListener;
     public static boolean isShow = true;
     public static  boolean iswelcom =true;
     private static Exitdialog exitdialog;
     public static Timer timer;
     
     /**
      * appId and appKey go into AppConfig before Fgysdk is initialised. Any exception from these
      * steps is printed and its text is passed to mInitListener.fail instead of propagating.
      */
     public static void initInterface(final Context activity, int appId,String appKey,InitListener mInitListener) {
         try {
             AppConfig.appId = appId;
             AppConfig.appKey = appKey;
             Utils.getAgent(activity);
             Fgysdk.getInstance(activity).FgInit(activity, mInitListener);
         } catch (Exception e) {
             e.printStackTrace();
             mInitListener.fail(e.toString());
         }
     }
     
	 /**
	  * Failures are reported through onSuccess, not a separate error callback, with a
	  * LoginMessageinfo built from "false" and the exception text. Callers must inspect that
	  * object rather than treat onSuccess as success.
	  */
	 public static void login(final Activity activity, int appId,String appKey,ApiListenerInfo mApiListenerInfo) {
         try {
             AppConfig.appId = appId;
             AppConfig.appKey = appKey;
             // Kept statically so that handler messages with what 1 or 2 reach this listener.
             apiListenerInfo = mApiListenerInfo;
             Fgysdk.getInstance(activity).FgLogin(activity,mApiListenerInfo);
         } catch (Exception e) {
             mApiListenerInfo.onSuccess(new LoginMessageinfo("false", e.toString(), "", "", "", ""));
         }

       
    }
    /**
     * The id and key here come from payInfo, overwriting whatever login stored. On an exception
     * the listener receives onSuccess(null), so a null result is the payment failure signal.
     */
    public static void payment(final Activity activity,final PaymentInfo payInfo,ApiListenerInfo mApiListenerInfo) {
        try {
            AppConfig.appId = payInfo.getAppid();
            AppConfig.appKey = payInfo.getAppKey();
            apiListenerInfo = mApiListenerInfo;
            Fgysdk.getInstance(activity).FgPay(activity,payInfo,mApiListenerInfo);
           
        } catch (Exception e) {
            e.printStackTrace();
            mApiListenerInfo.onSuccess(null);
        }
    }
    
    
    /**
     * Each lifecycle forwarder logs under tag "zaw" and passes the Activity to its Fgysdk
     * instance. They take effect only if the host Activity calls them from its matching callbacks.
     */
    public static void onCreate(final Activity activity) {
    	Log.i("zaw", "onCreate");
    	Fgysdk.getInstance(activity).onCreate(activity);
    }
    public static void onStop(final Activity activity) {
    	Log.i("zaw", "onstop");
    	Fgysdk.getInstance(activity).onstop(activity);
    
    }
    public static void onDestroy(final Activity activity) {
    	Log.i("zaw", "onDestroy");
    	Fgysdk.getInstance(activity).onDestroy(activity);
    }
    public static void onResume(final Activity activity) {
    	Log.i("zaw", "onResume");
    	// This reads AppConfig.isShow, not this class's own isShow field. The floating view is
    	// shown on resume only while that flag is true, and onPause hides it unconditionally.
    	if(AppConfig.isShow==true){
    		PushService.showFloat();
    	}
    	Fgysdk.getInstance(activity).onResume(activity);
    }
    public static void onPause(final Activity activity) {
    	Log.i("zaw", "onPause");
    	PushService.hideFloat();
    	Fgysdk.getInstance(activity).onPause(activity);
    }
    public static void onStart(final Activity activity){
    	Log.i("zaw", "onStart");
    	Fgysdk.getInstance(activity).onStart(activity);
    }
    public static void onRestart(final Activity activity){
    	Log.i("zaw", "onRestart");
    	Fgysdk.getInstance(activity).onRestart(activity);
    	
    }
    /**
     * Unlike the other forwarders, this calls a static Fgysdk method and needs no Activity.
     */
    public static void onNewIntent(Intent intent){
    	Log.i("zaw", "onNewIntent");
    	Fgysdk.onNewIntent(intent);
    }
     public static void onActivityResult(final Activity activity, int requestCode,  
     int resultCode, Intent data){
    	 Log.i("zaw", "onActivityResult");
    	 Fgysdk.getInstance(activity).onActivityResult(activity, requestCode, 
				resultCode, data);
     }
    
    public static void setUserListener(UserApiListenerInfo userInfolistener){
    	userlistenerinfo = userInfolistener;
    }
    /**
     * Two saved users a/p/1 and b/q/2 give "a:p:1#b:q:2#", which is handed to
     * UserInfo.saveUserInfo after three empty strings. Nothing is saved when getContentList
     * returns null, and an empty list saves an empty string.
     */
    public static void saveUserToSd(final Context activity){
    	String content = "";
    	Seference mSefe = new Seference(activity);
    	UserInfo mUserInfo = new UserInfo();
    	List<HashMap<String, String>> contentList = mSefe.getContentList();
    	if(contentList!=null){
    		String tempUid = "",tempUser = "",tempPwd="";
    		// account:password:uid entries, separated by '#'
    		for (int i = 0;  i< contentList.size(); i++) {
    			tempUser = contentList.get(i).get("account");
    			tempPwd = contentList.get(i).get("password");
    			tempUid = contentList.get(i).get("uid");
    			content+=tempUser+":"+tempPwd+":"+tempUid+"#";
            }
    		mUserInfo.saveUserInfo("", "", "", content);
    	}
    }
	/**
	 * Role data is reported twice, first to WZSDK through getRoleinfo and then to Fgysdk, and is
	 * then logged. The Vip and partyName values are passed on but not concatenated into the log
	 * line.
	 */
	public static void setExtData(Context activity, String scene_Id,
		String roleId,String roleName,String roleLevel,String zoneId,String zoneName ,String balance,
		String Vip,String partyName ,String roleCTime,String roleLevelMTime) {
		getRoleinfo(activity,scene_Id,
		 roleId,roleName, roleLevel, zoneId, zoneName , balance,
		 Vip, partyName , roleCTime, roleLevelMTime);
		Fgysdk.getInstance(activity).setExtData(activity, scene_Id,
				roleId,roleName,roleLevel,zoneId,zoneName ,balance,
				Vip,partyName ,roleCTime,roleLevelMTime);
		Log.i("zaw", "额外信息"+"场景"+scene_Id+"角色id"+roleId+"角色名"+roleName+"角色等级"+roleLevel+
				"服务器id"+zoneId+"服务器名"+zoneName +"游戏币余额"+balance+
				"帮派partyName创建时间"+roleCTime+"升级时间"+roleLevelMTime);
	}
	/**
	 * @description aplication初始化
	 * @param activity
	 */
	public static void applicationInit(final Context activity) {
		Log.i("zaw", "applicationInit");
	}
	/**
	 * @description 退出游戏
	 */
	public static void exit(final Activity activity,ExitListener Myexitlistener) {
		// Delegates entirely to Fgysdk and, unlike Myexit, does not store the listener. Handler
		// messages with what 11 or 20 therefore still use whatever listener Myexit last saved.
		Fgysdk.getInstance(activity).exit(activity, Myexitlistener);
	}
	/**
	 * Shows this package's own exit dialog. The exit button passes the shared handler to
	 * Loginout.ExitLoginout, so a later what 11 or 20 message reaches ExitSuccess on the listener
	 * stored here. Cancel calls fail("fail") directly, and both buttons dismiss the dialog.
	 */
	public static void Myexit(final Activity activity,final ExitListener exitlistener) {
		 Log.i("zaw", "---exit--");
		 mExitListener = exitlistener;
		 exitdialog=new Exitdialog(activity, AppConfig.resourceId(activity, "zaw_MyDialog", "style"),new Exitdialog.Exitdialoglistener(){
	       	  
	             @Override
	             public void onClick(View v) {
	                    // Buttons are matched by resolving view ids by name through
	                    // AppConfig.resourceId at each click.
	                    if(v.getId()==AppConfig.resourceId(activity, "dialog_exit", "id")){
	          		      Loginout.ExitLoginout(activity,handler);
	          		      exitdialog.dismiss();
	                    }else if(v.getId()==AppConfig.resourceId(activity, "dialog_cancel", "id")){
	          		      exitlistener.fail("fail");
	          		      exitdialog.dismiss();
	          	     }  
	             }
	         });
		 exitdialog.show();
    }
/**
 * Created at class load with the no-argument Handler constructor, so it is bound to the Looper of
 * the thread that first loads this class. A null listener in any case only leads to a printed
 * stack trace: the inner try catches it for what 2 and 3, and the outer one for 1, 11 and 20.
 */
public static Handler handler = new Handler() {
        
	public void handleMessage(Message msg) {
	 try {
		switch (msg.what) {
        default:
            break;
        case 1:
           apiListenerInfo.onSuccess(msg.obj);
            break;
        case 2:
            try {
                apiListenerInfo.onSuccess(msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 3:
            try {
            	userlistenerinfo.onLogout(msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

        	break;
        // Codes 11 and 20 share the exit path, and any other what value is ignored by the default
        // branch.
        case 11:
        case 20:
          mExitListener.ExitSuccess("exit");
        	break;
		}
	 } catch (Exception e) {
		 e.printStackTrace();
	  }
    }
};
/**
 * Sends role info to WZSDK using the id, key and uid held in AppConfig. The listener ignores both
 * outcomes and any exception is swallowed, so role reporting cannot throw to setExtData. The
 * returned task is only stored in RoleinfoTask.
 */
private static void getRoleinfo(final Context activity,  String scene_Id,
		   String roleId,String roleName,String roleLevel,String zoneId,String zoneName ,String balance,
		   String Vip,String partyName ,String roleCTime,String roleLevelMTime) {
	try {
		String ver_id = Utils.getAgent(activity);
		RoleinfoTask = WZSDK.get().startRoleinfo(
				  activity,
				  AppConfig.appId,
				  AppConfig.appKey,
				  ver_id,
				  AppConfig.uid,
				  zoneId,zoneName,
				  roleId, 
				  roleName, 
				  roleLevel,
				  new ApiRequestListener(){
				              @Override
				              public void onSuccess(Object msg) {
						  }
				              @Override
				              public void onError(int msg) {
                           }
		});
	} catch (Exception e) {
	}

	}

}
