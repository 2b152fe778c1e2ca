/*
 * Connects a native game library with Android services: in-app billing, banner and rewarded video
 * ads, game-services sign-in, leaderboards, achievements and a few dialogs. Static entry points
 * turn requests into Message codes posted to uiHandler, which onCreate creates on the main thread,
 * so views, dialogs and billing calls all run there. A purchase goes from BuyShop's item id to a
 * message code, to buyElement with a SKU string, to the billing helper, then to
 * mPurchaseFinishedListener and one private native method that applies the item. A refresh request
 * queries owned items and replays the unlocks through the same native methods. Every static entry
 * point dereferences fields assigned in onCreate, so onCreate must run before any of them.
 */
package org.cocos2dx.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cookiebit.staticquest.R;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.tapfortap.AdView;
import com.tapfortap.TapForTap;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ApplicationDemo extends BaseGameActivity implements IUnityAdsListener {
	/**
	 * Billing helper created in onCreate; its setup runs asynchronously, so it is not usable right
	 * after construction.
	 */
	IabHelper mHelper;
	
	static {
		// Loads the native library when the class is first initialized, so the native methods
		// declared below can bind; a missing library makes class initialization fail with
		// UnsatisfiedLinkError.
		System.loadLibrary("staticquest");
	}
	
	public static String PACKAGE_NAME;
	public static int iScorePush;
	/**
	 * Created in onCreate without a Looper argument, so it belongs to the main thread; the static
	 * methods below throw NullPointerException if called before onCreate has assigned it.
	 */
	private static Handler uiHandler;
	/**
	 * These three static fields all point at the same activity instance, assigned in onCreate;
	 * mContextG is cast back to ApplicationDemo by the game-services methods, and me serves as the
	 * Activity for intents, dialogs and the purchase flow.
	 */
	static Context mContextG;
    private static Context mContext;
    public static Activity me;
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * True while adViewTap4Tap is attached to layout, so a repeated showAd does not add the same
	 * view twice, which would throw because it already has a parent.
	 */
	private boolean m_bIsAdShown;
	private FrameLayout layout ;
	private static AdView adViewTap4Tap;
	static Dialog alertGooglePlus;
	
	/**
	 * Leaderboard values read through the getters below; _updateScore is reset to 0 in onCreate
	 * and by initScoreUpdate.
	 */
	public static int _actualRank;
	public static int _actualScore;
	public static int _updateScore;
	public static int _nextScore;
	
	/**
	 * Five-slot survival ranking tables indexed by player id 0 to 4; onCreate fills them with rank
	 * 0, score 0 and the name "Player".
	 */
	public static int[] _actualScoreSurv = new int[5];
	public static int[] _actualRankSurv = new int[5];
	public static String[] _nameSurv = new String[5];
	public static int _updateScoreSurv;
	public static int _MyIDSurv;
	public static String idAchieve;
	
	 
   /**
    * Message.what codes that uiHandler switches on; they must stay distinct, and none is 0, so a
    * message left at its default code reaches the default case and is ignored.
    */
   protected final static int hideAd = 258;	
   protected final static int showAd = 257;
   protected final static int showVideoAd = 304;
	
	/**
	 * Purchase codes; uiHandler maps each to one SKU string passed to buyElement.
	 */
	protected final static int buy_unblock_slot04 = 259;	
	protected final static int buy_unblock_weapon_BB08 = 260;
	protected final static int buy_unblock_weapon_LD08 = 261;	
	protected final static int buy_unblock_weapon_MA08 = 262;	 
	
	protected final static int buy_removeAds = 263;
	protected final static int buy_money_01 = 264;
	protected final static int buy_money_02 = 265;
	
	protected final static int buy_money_03 = 272;
	
	protected final static int buy_potion_01 = 273;
	protected final static int buy_potion_02 = 274;
	protected final static int buy_potion_03 = 275;
	protected final static int buy_potion_04 = 276;
	
	protected final static int buy_refresh = 277;
	
	/**
	 * Codes that make uiHandler show the rate-the-game dialog and the exit confirmation dialog.
	 */
	protected final static int launchReviewID =	290;
	protected final static int launchExitID =	291;
	static final int RC_REQUEST = 10001; // arbitrary request code for the purchase flow
	
	   /**
	    * Opens the URL with an ACTION_VIEW intent through the current activity; if no app can
	    * handle it, startActivity throws ActivityNotFoundException.
	    */
	   public static void openURL(String url) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			me.startActivity(i);
		}
	   
	   /**
	    * Vibrates for the given milliseconds through the system vibrator service, which requires
	    * the VIBRATE permission.
	    */
	   public static void Vibrate(int milliseconds) {
			Vibrator vibrator = (Vibrator) me.getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(milliseconds);
		}
	   
	   // Utility function
		public static void ShowAd() {
			
	    	// Posts a message instead of touching the view directly, so the banner is attached on
	    	// the main thread that owns the view hierarchy even when the caller runs on another
	    	// thread.
	    	Message m = new Message();
			m.what = showAd;
			uiHandler.sendMessage(m);			
			
		}	    
	    
	    public static void HideAd() {				
			
	    	Message m = new Message();
			m.what = hideAd;
			uiHandler.sendMessage(m);			
			
		}
	    
	    public static void ShowVideoAd(){
	    	Message m = new Message();
			m.what = showVideoAd;
			uiHandler.sendMessage(m);
	    }
	    
	    /**
	     * Maps a shop id from 1 to 13 to a purchase code: 1 to 4 unlock a slot or weapon, 5
	     * removes ads, 6 to 8 buy money, 9 to 12 buy potions and 13 refreshes owned items. For
	     * example BuyShop(5) posts buy_removeAds, which uiHandler turns into
	     * buyElement("removeads").
	     */
	    public static void BuyShop(int id) {			
	    
	    	Message m = new Message();
	    	
	    	switch(id){
	    	
	    		case 1:	
	    		{
	    			m.what = buy_unblock_slot04;	
	    		}
	    		break;
	    		
	    		case 2:	
	    		{
	    			m.what = buy_unblock_weapon_BB08;	
	    		}
	    		break;
	    		
	    		case 3:	
	    		{
	    			m.what = buy_unblock_weapon_LD08;	
	    		}
	    		break;
	    		
	    		case 4:	
	    		{
	    			m.what = buy_unblock_weapon_MA08;	
	    		}
	    		break;
	    		
	    		case 5:	
	    		{
	    			m.what = buy_removeAds;	
	    		}
	    		break;
	    		
	    		case 6:	
	    		{
	    			m.what = buy_money_01;	
	    		}
	    		break;
	    		
	    		case 7:	
	    		{
	    			m.what = buy_money_02;	
	    		}
	    		break;
	    		
	    		case 8:	
	    		{
	    			m.what = buy_money_03;	
	    		}
	    		break;
	    		
	    		case 9:
	    		{
	    			m.what = buy_potion_01;
	    		}
	    		break;
	    		
	    		case 10:
	    		{
	    			m.what = buy_potion_02;
	    		}
	    		break;
	    		
	    		case 11:
	    		{
	    			m.what = buy_potion_03;
	    		}
	    		break;
	    		
	    		case 12:
	    		{
	    			m.what = buy_potion_04;
	    		}
	    		break;
	    		
	    		case 13: 
	    		{
	    			m.what = buy_refresh;
	    		}
	    		break;
	    			    	
	    	}
			
			// Any other id leaves m.what at 0, which matches no case in uiHandler.
			uiHandler.sendMessage(m);			
			
		}
	   
	    /**
	     * Returns 1 when an active network is connected or connecting and 0 otherwise, including
	     * when no network is active and getActiveNetworkInfo returns null; it needs the
	     * ACCESS_NETWORK_STATE permission.
	     */
	    public static int isOnline() {
		    ConnectivityManager cm =
		        (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
		    	return 1;
		    }
		    
		    return 0;
	    	}
	    
	    public static int isScoreUpdate(){
	    	return _updateScore;
	    }
	    
	    public static int getActualRank(){
	    	return _actualRank;
	    }
	    
	    public static int getActualScore(){
	    	return _actualScore;
	    }
	    
	    public static int getNextScore(){
	    	return _nextScore;
	    }
	    
	    public static int isScoreUpdateSurv(){
	    	return _updateScoreSurv;
	    }
	    
	    /**
	     * idPlayer must be 0 to 4 because the survival arrays hold five entries; any other value
	     * throws ArrayIndexOutOfBoundsException, as in getScoreSurv and getNameSurv.
	     */
	    public static int getRankSurv(int idPlayer){
	    	return _actualRankSurv[idPlayer];
	    }
	    
	    public static int getScoreSurv(int idPlayer){
	    	return _actualScoreSurv[idPlayer];
	    }
	    
	    public static String getNameSurv(int idPlayer){
	    	return _nameSurv[idPlayer];
	    }
	    
	    public static int getMyIDSurv(){
	    	return _MyIDSurv;
	    }        
	    
	    /**
	     * Posts the code for the rating dialog, since the dialog must be built on the main thread.
	     */
	    public static void launchReview() {
	    	Message m = new Message();
	    	m.what = launchReviewID;
	    	uiHandler.sendMessage(m);   
		}
	    
	    /**
	     * Grants the free-coin reward in native code; onVideoCompleted calls it for a video that
	     * was watched without skipping.
	     */
	    public void addFreeCoins() {
	    	nativeFreeCoin();
		}
	    /**
	     * Called by the Yes button of the rating dialog.
	     */
	    public void launchReviewPage(){
	    	nativelaunchReviewPage();  	
	    }
	    
	    public static void launchExit() {
	    	Message m = new Message();
	    	m.what = launchExitID;
	    	uiHandler.sendMessage(m);   
		}
	    /**
	     * Each launchnative method forwards to the matching private native method; the billing
	     * listeners call them once a purchase or an owned item is confirmed.
	     */
	    public void launchnativeBuyAds() {
	    	nativeBuyAds();
		}
	    
	    public void launchnativeBuySlot4() {
	    	nativeBuySlot4();
		}
	    
public void launchnativeBuyBB08() {
	    	nativeBuyBB08();
		}
	    
public void launchnativeBuyLD08() {
	    	nativeBuyLD08();
		}
	    
public void launchnativeBuyMA08() {
	    	nativeBuyMA08();
		}
	  
public void launchnativeBuyMoney01() {
	    	nativeBuyMoney01();
		}
	    
public void launchnativeBuyMoney02() {
	    	nativeBuyMoney02();
		}

public void launchnativeBuyMoney03() {
	    	nativeBuyMoney03();
		}

public void launchnativeBuyPotion01() {
	    	nativeBuyPotion01();
		}

public void launchnativeBuyPotion02() {
	    	nativeBuyPotion02();
		}

public void launchnativeBuyPotion03() {
	    	nativeBuyPotion03();
		}

public void launchnativeBuyPotion04() {
	    	nativeBuyPotion04();
		}

	
	    /**
	     * Passes the value to incrementAchievement as a number of steps to add, not as an absolute
	     * percent; nothing happens when the player is not signed in.
	     */
	    public static void UpdateAchievePercent(String id, int percent) {	    
	    updateAchievement(id, percent);
	    }
	    
	    /**
	     * Submits to the fixed leaderboard; when not signed in the score is dropped without a
	     * prompt.
	     */
	    public static void UpdateScore(int score) {	    
	    updateTopScoreLeaderboard(score);
	    }
	    
	    public static void openAchieveList() {	    
	    showAchievements();
	    }
	    
	    public static void openLeaderList() {	    
	    showLeaderboards();
	    }
	    
	    /**
	     * Resets the flag read through isScoreUpdate.
	     */
	    public static void initScoreUpdate() {	    
		    _updateScore = 0;
	    }
	    
	    public static void initScoreUpdateSurv() {	    
		    _updateScoreSurv = 0; 
		   
	    }
	    
	    /**
	     * Builds the sign-in prompt on the UI thread, where dialogs must be created; the dialog
	     * sits in a static field so the button listener can dismiss it.
	     */
	    public static void gameServicesSignInAlert() {
	    	 

	        
	        ((ApplicationDemo) mContextG).runOnUiThread(new Runnable() {
	          public void run() {
	        	  	
	        	  	alertGooglePlus = new Dialog(me,R.style.FullHeightDialog);
	        	  	
					alertGooglePlus.setContentView(R.layout.googleplusalert);
					alertGooglePlus.setCancelable(true);
					
					ImageButton signInButton = alertGooglePlus.findViewById(R.id.imageGoogleSign);
					
					// if button is clicked, start sign-in and close the custom dialog
					signInButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						
							
							// Starts sign-in, then closes the prompt.
							gameServicesSignIn();
							alertGooglePlus.dismiss();   							
							
						}
					});
					
					alertGooglePlus.setTitle(R.string.app_name); 
					alertGooglePlus.show();
					
					
					
	          }
	        });
	        
	      }
	
	    /**
	     * Hands sign-in to the UI thread so this method can be called from any thread.
	     */
	    public static void gameServicesSignIn() {

	        
	        ((ApplicationDemo) mContextG).runOnUiThread(new Runnable() {
	          public void run() {
	            ((ApplicationDemo)mContextG).beginUserInitiatedSignIn();           
	          }
	        });
	    }
	
    /**
     * Submits only when signed in; otherwise the score is discarded.
     */
    public static void updateTopScoreLeaderboard(int myTopScore) {

        if (((ApplicationDemo)mContextG).isSignedIn()) {

            ((ApplicationDemo)mContextG)
                    .getGamesClient()
                   .submitScore("YOUR_LEADERBOARD_ID", myTopScore);
            
        }
        
    }
    
    public static void updateAchievement(String achieveId, int percentage) {

        if (((ApplicationDemo)mContextG).isSignedIn()) {
        	
        	((ApplicationDemo)mContextG)
            .getGamesClient()
            .incrementAchievement(achieveId, percentage);
           
        }
        
    }
	
    /**
     * When signed in, opens the leaderboard screen with request code 5001, whose result reaches
     * onActivityResult; otherwise shows the sign-in prompt instead.
     */
    public static void showLeaderboards() {
        if (((ApplicationDemo) mContextG).isSignedIn()) {
            ((ApplicationDemo) mContextG).runOnUiThread(new Runnable() {

                public void run() {
                    ((ApplicationDemo) mContextG).startActivityForResult(
                    		((ApplicationDemo) mContextG).getGamesClient().getLeaderboardIntent(
                    				"YOUR_LEADERBOARD_ID"), 5001);
                }
            });
        }
        else {
        	
        	gameServicesSignInAlert();
        }
    }

    /**
     * Same pattern as showLeaderboards, for the achievements screen.
     */
    public static void showAchievements() {
        if (((ApplicationDemo)mContextG).isSignedIn()) {
            ((ApplicationDemo)mContextG).runOnUiThread(new Runnable() {

                public void run() {
                    ((ApplicationDemo)mContextG).startActivityForResult(
                    		((ApplicationDemo)mContextG).getGamesClient().getAchievementsIntent(), 5001);
                }
            });
        }
        else {
        	gameServicesSignInAlert();
        }
    }
	    
	    /**
	     * Receives the result of a refresh request; on success each owned slot, weapon or
	     * ad-removal item is applied again through the same native calls as a new purchase. Money
	     * and potion items are not checked here.
	     */
	    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	                   public void onQueryInventoryFinished(IabResult result,
	                	                                        Inventory inventory) {
	            
	                	// A failed query is ignored; the user only sees the earlier
	                	// "Connecting..." toast.
	                	if (!result.isFailure()) {
	                		if (inventory.hasPurchase("unblockslot4")){
	                			launchnativeBuySlot4();
	                		}
	                		
	                		if (inventory.hasPurchase("unblockweaponbb08")){
	                			launchnativeBuyBB08();
	                			}	               	               					

	                		if (inventory.hasPurchase("unblockweaponld08")){
	                			launchnativeBuyLD08();
	                		}
	                		
	                		if (inventory.hasPurchase("unblockweaponma08")){
	                			launchnativeBuyMA08();
	                		}
	                		
	                		if (inventory.hasPurchase("removeads")){
	                			launchnativeBuyAds();
	                		}
	                	} 
	                }

	        };
	        
	        
	        /**
	         * Called when a purchase flow ends; on success the SKU selects the one native method
	         * that applies the item, and an unrecognised SKU does nothing.
	         */
	        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
	        = new IabHelper.OnIabPurchaseFinishedListener() {
	   public void onIabPurchaseFinished(IabResult result, Purchase purchase)
	   {
	       Log.d("TAG", "Purchase finished: " + result + ", purchase: "
	                                                      + purchase);
	            // The purchase object is read only after this success check; a failed or cancelled
	            // flow reaches no native code and is just logged above.
	            if (!result.isFailure()) {

	            // These SKU strings must match the ones uiHandler passes to buyElement and the
	            // ones mGotInventoryListener checks, or a completed purchase applies nothing.
	            if (purchase.getSku().equals("unblockslot4")) {	            
	            	
	            	launchnativeBuySlot4();
	            } else if (purchase.getSku().equals("unblockweaponbb08")) {	            	
	            	launchnativeBuyBB08();	           
	            }else if (purchase.getSku().equals("unblockweaponld08")) {        	
	            	launchnativeBuyLD08();	            	
	            }else if (purchase.getSku().equals("unblockweaponma08")) {	            	
	            	launchnativeBuyMA08();	           
	            }else if (purchase.getSku().equals("removeads")) {	            	
	            	launchnativeBuyAds();	            	
	            }else if (purchase.getSku().equals("buymoney001")) {	                	
	            	launchnativeBuyMoney01();	            	
	            }else if (purchase.getSku().equals("buymoney02")) {	            	
	            	launchnativeBuyMoney02();	           
	            }else if (purchase.getSku().equals("buymoney03")) {	            	
	            	launchnativeBuyMoney03();	            	
	            }else if (purchase.getSku().equals("buypotion01")) {	                	
	            	launchnativeBuyPotion01();	            	
	            }else if (purchase.getSku().equals("buypotion02")) {	            	
	            	launchnativeBuyPotion02();	           
	            }else if (purchase.getSku().equals("buypotion003")) {	            	
	            	launchnativeBuyPotion03();	            	
	            }else if (purchase.getSku().equals("buypotion004")) {	            	
	            	launchnativeBuyPotion04();	            	
	            }
	            
	        }
	   }
	};
	
/**
 * Sets up shared statics, billing, video ads and the handler, then inflates the layout and sizes
 * the banner.
 */
@Override
    @SuppressLint("HandlerLeak")
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        TapForTap.initialize(this, "YOUR_TAPFORTAP_API_KEY");
        PACKAGE_NAME = getApplicationContext().getPackageName();
        me = this;
        mContext = this;
        mContextG = this;
       
        m_bIsAdShown = false;	
		//update score variables
		_updateScore = 0;
		_updateScoreSurv = 0;         
		
		// Default survival entries, so the getters return defined values before any ranking
		// arrives.
		for(int i=0; i< 5; i++){
			_actualRankSurv[i] = 0;
			_actualScoreSurv[i] = 0;
			_nameSurv[i] = "Player";
		}
		
		_MyIDSurv = 0 ;
		
		
        super.setPackageName(getApplication().getPackageName());
        
        iScorePush = 0;
        
        
        // compute your public key and store it in base64EncodedPublicKey
        String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY"; 
        
        // startSetup runs asynchronously; until it succeeds, purchase and inventory calls throw,
        // and buyElement and the refresh case turn that into an error toast.
        mHelper = new IabHelper(this, base64EncodedPublicKey);
 
        
        mHelper.startSetup(new 
              IabHelper.OnIabSetupFinishedListener() {
          public void onIabSetupFinished(IabResult result) 
          {
            Log.d("TAG", "Setup finished.");

            // On failed setup the callback only returns, so the helper stays unusable for this
            // activity.
            if (!result.isSuccess()) {
            	return;
            }

            Log.d("TAG", "Setup successful. Querying inventory.");

          }
              
              });   
        

        // Registers this activity as the video-ad listener, so onVideoCompleted below receives the
        // rewarded-video outcome.
        UnityAds.init(this, "YOUR_UNITY_ADS_GAME_ID", this);
        

		// Runs each posted request on the main thread; messages are handled only after onCreate
		// returns, so layout and adViewTap4Tap, assigned further down, are set before any case
		// uses them.
		uiHandler=new Handler() {
			public void handleMessage(Message msg) {
							

				switch (msg.what) {
			     case showAd:
			    	 
							// Attaches the banner only when it is not already shown; hideAd below
							// removes it only when shown.
							if (!m_bIsAdShown)
								{
							    	m_bIsAdShown = true;	
							    	layout.addView(adViewTap4Tap);
							    	
							    	
								}
				
				break;
				case hideAd:
					
				if (m_bIsAdShown)
				{
					m_bIsAdShown = false;
					layout.removeView(adViewTap4Tap);
				}
				
				
				break;
				
				// Plays a video ad; the outcome arrives through the listener callbacks at the end
				// of the class.
				case showVideoAd:				
					showVideo();
					break;
				
				
				
				case buy_unblock_slot04:			
					buyElement("unblockslot4");
					break;	
				
				case buy_unblock_weapon_BB08:			
					buyElement("unblockweaponbb08");
				break;				
				
				case buy_unblock_weapon_LD08:	    
					buyElement("unblockweaponld08");				
				break;				
				
				case buy_unblock_weapon_MA08:			
					buyElement("unblockweaponma08");
				break;							   
				    
				    case buy_removeAds:    
				    	buyElement("removeads");
				 break; 
				    
				    case buy_money_01:				    	
				    	buyElement("buymoney001");				    	
				 break;				   				    
				    
				    case buy_money_02:				    	
				    	buyElement("buymoney02");
				 break;
				 
				    case buy_money_03:				    	
				    	buyElement("buymoney03");				    	
				    break;
				    
				    case buy_potion_01:
				    	buyElement("buypotion01");
				    	
				    break;
				    
				    case buy_potion_02:
				    	buyElement("buypotion02");
				    	
				    break;
				    
				    case buy_potion_03:
				    	buyElement("buypotion003");
				    	
				    break;
				    
				    case buy_potion_04:
				    	buyElement("buypotion004");
				    	
				    break;
				// Queries owned items asynchronously, with the result going to
				// mGotInventoryListener; exceptions, such as the helper not being set up, become
				// an error toast.
				case buy_refresh:
					   
				   	try
					    {
						   	
					    	Toast.makeText(getApplicationContext(),  "Connecting...", Toast.LENGTH_SHORT).show();
							mHelper.queryInventoryAsync(mGotInventoryListener);
					    }
					 
					    catch (Exception ex)
						   {
						    	Toast.makeText(getApplicationContext(),  "Google Play Error", Toast.LENGTH_SHORT).show();
						   }	
				    
					break;			
			    case launchReviewID:		
					sendReview();		
					break;
			    case launchExitID:		
					alertExit();		
					break;
			    
			    default:
				break;
				}

				super.handleMessage(msg);
			}

		};
				
        // The layout must be inflated before the views below are looked up, or findViewById
        // returns null.
        setContentView(R.layout.helloworld_demo);

        mGLView = findViewById(R.id.helloworld_gl_surfaceview);
        mGLView.setTextField(findViewById(R.id.textField));
        
        layout = findViewById(R.id.layoutid);
        // Created once and kept detached until a showAd message adds it to layout.
        adViewTap4Tap = new AdView(this);
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
    	int screenW = metrics.widthPixels;
    	int adH = 50;
    	int adW = 320;
    	
    	// Scales the 320x50 banner to the screen width, capped at 640 px, keeping its aspect
    	// ratio: a 1080 px screen is clamped to 640, giving 640 / 320 * 50 = 100 px tall; a 480 px
    	// screen gives 480 / 320 * 50 = 75 px.
    	if (screenW > 640) screenW = 640;
    	adH  = (int) ((double) screenW / adW * adH);
    	
    	LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(screenW, adH);
    	adViewTap4Tap.setLayoutParams(myLayoutParams);
    
    	
    	
    }

	private void showVideo() {
		UnityAds.show();
		
	}
	   
	/**
	 * Starts the purchase flow for the SKU with request code RC_REQUEST; the outcome reaches
	 * mPurchaseFinishedListener once onActivityResult passes the result to the helper. Any
	 * exception shows a toast, and no purchase starts.
	 */
	public void buyElement(String nameElement)
   {		
	    
    	try
	    {
    		mHelper.launchPurchaseFlow(me, nameElement, RC_REQUEST,   
	                  mPurchaseFinishedListener);
	    }
	 
	    catch (Exception ex)
		   {
		    	Toast.makeText(getApplicationContext(),  "Google Play Error", Toast.LENGTH_SHORT).show();
		   }	   	
   	
	     
   }
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, 
             Intent data) {
       // The helper must see the result first to finish a purchase flow; results with other
       // request codes, such as 5001 from the leaderboard and achievement screens, go to the
       // superclass.
       if (!mHelper.handleActivityResult(requestCode, 
               resultCode, data)) {    
           // not handled by in-app billing, so pass it on
        super.onActivityResult(requestCode, resultCode, data);
       }
       
   }
	
	

    @Override
    protected void onPause() {
        super.onPause();

        // onPause callback will be called from the UI thread, so
        // here we call onPause for OpenGL renderers.
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume callback will be called from the UI thread, so
        // here we call onResume for OpenGL renderers.
        mGLView.onResume();
        
        // Tells the video-ad library which activity is currently in front.
        UnityAds.changeActivity(this);
    }
    
 
   @Override
   protected void onDestroy() {
    super.onDestroy();
    
   }
  
   /**
    * Implemented in the library loaded by the static block; each one applies one purchased item or
    * reward on the native side.
    */
   private native void nativeBuyAds();
   
   private native void nativeBuySlot4();
   
   private native void nativeBuyBB08();
   
   private native void nativeBuyLD08();
   
   private native void nativeBuyMA08();
   
   private native void nativeBuyMoney01();
   
   private native void nativeBuyMoney02();
   
   private native void nativeBuyMoney03();
   
   private native void nativeBuyPotion01();
   
   private native void nativeBuyPotion02();
   
   private native void nativeBuyPotion03();
   
   private native void nativeBuyPotion04();
   
   private native void nativelaunchReviewPage();
   
   private native void nativeFreeCoin();

	
/**
 * Sign-in outcomes need no handling here, because the game-services methods check isSignedIn on
 * each call.
 */
@Override
   public void onSignInFailed() {
   }

@Override
   public void onSignInSucceeded() {
	
   }
   
   /**
    * Asks before finishing the activity: Yes calls finish, while No or the back key closes only
    * the dialog.
    */
   private void alertExit() {
		 
	    AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
	    alt_bld.setMessage("Are you sure want to exit?")
	            .setCancelable(true).setPositiveButton("Yes",
	             new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int id) {
	                     // Action for 'Yes' Button	
	                	 finish();      
	                 }
	             }).setNegativeButton("No",
	             new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int id) {
	                     // Action for 'NO' Button
	                     dialog.cancel();
	                     		                  
	                 }
	             });
	    		 AlertDialog alert = alt_bld.create();
	    		 // Title for AlertDialog
	    		 alert.setTitle(R.string.app_name);
	    		 // Icon for AlertDialog
	    		 alert.setIcon(R.drawable.icon);
	    		 
	    		 alert.show();
		
	}
   /**
    * Yes hands off to native code through launchReviewPage; nothing here opens a page or grants
    * money itself, and No closes only the dialog.
    */
   private void sendReview() {
		 
	    AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
	    alt_bld.setMessage("Do you like the game? Rate it and get $$$ 1.000 $$$ extra money")
	            .setCancelable(true).setPositiveButton("Yes",
	             new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int id) {
	                     // Action for 'Yes' Button	
	                	 launchReviewPage();
	                	 }
	               }).setNegativeButton("No",
	             new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int id) {
	                     // Action for 'NO' Button
	                     dialog.cancel();
	                     		                  
	                 }
	             });
	    		 AlertDialog alert = alt_bld.create();
	    		 // Title for AlertDialog
	    		 alert.setTitle(R.string.app_name);
	    		 // Icon for AlertDialog
	    		 alert.setIcon(R.drawable.icon);
	    		 
	    		 alert.show();
		
	}
/**
 * The listener interface requires these video-ad callbacks; none of them needs any action here.
 */
@Override
public void onFetchCompleted() {
	
}
@Override
public void onFetchFailed() {
	
}
@Override
public void onHide() {
	
}
@Override
public void onShow() {
	
}

@Override
public void onVideoCompleted(String rewardItemKey, boolean skipped) {
	// Coins are granted only for a watched video; a skipped one gives nothing.
	if (!skipped) addFreeCoins();
	
}

@Override
public void onVideoStarted() {
	
}
}
