/*
 * A test screen that drives the ZALRELIA calls from five buttons: init, login, upload role data,
 * pay and exit. onCreate hands the activity to ZALRELIA and registers a logout listener before any
 * button is wired. Each click picks one ZALRELIA call by view id, passing the shared appid and
 * appkey where needed, and logs or acts on its callback. The lifecycle callbacks, activity results
 * and new intents are passed on to ZALRELIA after the superclass call, and the back key starts the
 * same exit flow as the exit button.
 */
package com.example.zaw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mellatix.dtl.mi.R;
import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.ExitListener;
import com.zalrelia.common.InitListener;
import com.zalrelia.common.UserApiListenerInfo;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.model.PaymentInfo;

public class MainActivity extends Activity implements View.OnClickListener{
	
	public Button mBtninit , mBtnlogin ,mBtninfo , mBtnpay ,mBtnexit;
    /**
     * appid and appkey are passed as they stand to init, login and payment, so those three calls
     * always use the same pair.
     */
    private int appid = 0;
    private String appkey = "YOUR_APP_KEY";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Runs before initView and the listener registration, so ZALRELIA has the activity before
		// any button can be clicked.
		ZALRELIA.onCreate(this);
		
		initView();
		
		// The superclass handler runs first, then the text of msg is shown in a long toast.
		ZALRELIA.setUserListener(new UserApiListenerInfo(){
		
			@Override
			public void onLogout(Object msg) {
				super.onLogout(msg);
				// This assumes msg is not null.
				Toast.makeText(MainActivity.this, msg.toString()+"登出", Toast.LENGTH_LONG).show();
			}

		});
	}



	/**
	 * All five buttons share this activity as their listener; onClick tells them apart only by
	 * view id.
	 */
	private void initView() {

		mBtninit = findViewById(R.id.initbt);
		mBtnlogin = findViewById(R.id.loginbt);
		mBtninfo = findViewById(R.id.info);
		mBtnpay = findViewById(R.id.paybt);
		mBtnexit = findViewById(R.id.exitbt);
		
		mBtninit.setOnClickListener(this);
		mBtnlogin.setOnClickListener(this);	
		mBtninfo.setOnClickListener(this);
		mBtnpay.setOnClickListener(this);
		mBtnexit.setOnClickListener(this);
		
	}



	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.initbt){
			// Both outcomes are only logged under the "zaw" tag and no state is kept, so a failed
			// init does not stop the other buttons from being clicked.
			ZALRELIA.initInterface(MainActivity.this,appid,appkey,new InitListener(){

				@Override
				public void fail(String errorinfo) {
					Log.i("zaw", errorinfo);
				}

				@Override
				public void Success(String errorinfo) {
					Log.i("zaw", "初始化成功"+errorinfo);
					
				}

			});
		}else if(v.getId() == R.id.loginbt){
			ZALRELIA.login(this, appid,appkey, new ApiListenerInfo(){

				@Override
				public void onSuccess(Object data) {
					
					// A non-null result is cast to LoginMessageinfo; its six fields are read and
					// logged on one line, and nothing is stored.
					if(data!=null)
					{
						LoginMessageinfo msg = (LoginMessageinfo)data;
						String result = msg.getResult();
						String info = msg.getMsg();
						String token = msg.getGametoken();
						String time = msg.getTime();
						String uid = msg.getUid();
						String sessionid = msg.getSessid();
						Log.i("zaw", "登录结果:"+result+"|msg"+info+"|gametoken"+token+"|time"+time
								+"|uid"+uid+"|sessid"+sessionid);
						
					}	
				}
				
			});
		}else if(v.getId() == R.id.info){
			//游戏需要上传的扩展数据
			ZALRELIA.setExtData(
					this,
					"enterServer",
					"11", 
					"王者", 
					"99", 
					"1", 
					"1区", 
					"80",
					"8",
					"逍遥",
					"21322222",
					"54456588"
					);
		}else if(v.getId() == R.id.paybt){
			//以当前时间产生订单号
			 PaymentInfo pay = new PaymentInfo();
			    // The order is built fresh on each click, with fixed role and server values and an
			    // amount of "1".
			    pay.setAppid(appid);
			    pay.setAppKey(appkey);
				pay.setAgent("");
				pay.setAmount("1");
				// Bill number and extra info come from two separate reads of
				// System.currentTimeMillis(), so they can differ by a millisecond. A reading of
				// 1234567890123 becomes the string "1234567890123".
				pay.setBillno(System.currentTimeMillis()+"");
				pay.setExtrainfo(System.currentTimeMillis()+"");
				pay.setSubject("元宝");
				pay.setIstest("1");
				pay.setRoleid("1111");
				pay.setRolename("wz");
				pay.setRolelevel("100");
				pay.setServerid("8888");
				pay.setUid("");
			 
			 
			 
			 // The callback logs the text of data only when it is non-null; other outcomes are
			 // left to the superclass listener.
			 ZALRELIA.payment(this,pay,new ApiListenerInfo(){

					@Override
					public void onSuccess(Object data) {
						super.onSuccess(data);
						if(data!=null)
						{
							Log.i("zaw", "充值界面关闭"+data.toString());
						}
					}
				 
			 });
		}else if(v.getId() == R.id.exitbt){
			// A failed exit does nothing. On success System.exit(0) ends the process.
			ZALRELIA.exit(this,new ExitListener(){

				@Override
				public void fail(String errorinfo) {
					
				}

				@Override
				public void ExitSuccess(String errorinfo) {
					System.exit(0);
					finish();
				}
			});
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The superclass runs first, then the same request code, result code and intent go to
		// ZALRELIA.
		ZALRELIA.onActivityResult(MainActivity.this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ZALRELIA.onDestroy(MainActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZALRELIA.onPause(MainActivity.this);
	}

	protected void onStart() {
		super.onStart();
		ZALRELIA.onStart(MainActivity.this);
	}

	protected void onRestart() {
		super.onRestart();
		ZALRELIA.onRestart(MainActivity.this);
	}

	protected void onResume() {
		super.onResume();
		ZALRELIA.onResume(MainActivity.this);
	}

	protected void onStop() {
		super.onStop();
		ZALRELIA.onStop(MainActivity.this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZALRELIA.onNewIntent(intent);
	}
	/**
	 * Back is always consumed by returning true and handed to the ZALRELIA exit flow. Any other
	 * key falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				ZALRELIA.exit(this, new ExitListener(){

					@Override
					public void fail(String errorinfo) {
					}

					@Override
					public void ExitSuccess(String errorinfo) {
						// Here finish() comes before System.exit(0), which is the reverse of the
						// exit button's order.
						finish();
						System.exit(0);
					}});
				ret = true;
				break;
			default:
				ret = super.onKeyDown(keyCode, event);
				break;
		}
		return ret;
	}
}
