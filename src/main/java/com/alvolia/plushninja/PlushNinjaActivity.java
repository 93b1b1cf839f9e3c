/*
 * Game activity that, on creation, calls adWhirlInit with the AdWhirl layout hidden and calls
 * tapJoyInit, then manages a single interstitial ad. With a network up it loads a first
 * interstitial at once. displayInterstitial shows that ad once it is ready, and otherwise
 * criaSolicitacaoDeAnuncio rebuilds it on the UI thread with the next of two alternating unit ids.
 * A static reference to the latest instance lets those Runnables reach the activity.
 */
package com.alvolia.plushninja;

import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.alvolia.plugins.Invoker;

public class PlushNinjaActivity extends Invoker implements AdListener
{
	/**
	 * True once an interstitial has been built and its load started; until then interstitial may
	 * be null.
	 */
	private boolean podeChamarAd; 
	
	private InterstitialAd interstitial;
    private AdRequest adRequest;
    
    private String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID_1";
    
    
    /**
     * Starts false, so the first toggle picks the second id: successive calls yield id2, id1, id2
     * and so on.
     */
    private boolean changeIdAdsInter;
    
    public static PlushNinjaActivity ref_PlushNinjaActivity;
    
    /**
     * Stays true only when onCreate found no connection, so the first later request builds an ad
     * even though interstitial is null.
     */
    private boolean carregarPrimeirVez = true;
    
    
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	
    	ref_PlushNinjaActivity = this;
    	
    	adWhirlInit(AdKeys.ADWHIRL_KEY, 0, 0);
        getAdWhirlLayout().setVisible(false);

        tapJoyInit(AdKeys.TAPJOY_APP_ID, AdKeys.TAPJOY_APP_SECRET_KEY);
        
        // Offline at start, no ad is built here and podeChamarAd stays false, which leaves the
        // first request to criaSolicitacaoDeAnuncio.
        if(TemConexao())
        {
            carregarPrimeirVez = false;
        	
        	interstitial = new InterstitialAd(this,MY_INTERSTITIAL_UNIT_ID);
            interstitial.setAdListener(this);

            adRequest = new AdRequest();

            interstitial.loadAd(adRequest);
            
            podeChamarAd = true;
        }
    }
    
    // Alterna entre os dois ids de anúncio intersticial
    void changeIdAdsInter()
    {
    	String id1 = "YOUR_INTERSTITIAL_UNIT_ID_1";
    	String id2 = "YOUR_INTERSTITIAL_UNIT_ID_2";
    	
    	if(changeIdAdsInter)
    	{
    		MY_INTERSTITIAL_UNIT_ID = id1;
    	}
    	else
    	{
    		MY_INTERSTITIAL_UNIT_ID = id2;
    	}
    	
    	
    	changeIdAdsInter = !changeIdAdsInter;
    }
    
    public void displayInterstitial() 
    {	
    	if(TemConexao())
    	{
	    	// podeChamarAd is checked first, so isReady is never called while interstitial is
	    	// still null.
	    	if(podeChamarAd && interstitial.isReady())
	    	{	    	
	    		runOnUiThread(new Runnable()
		        {
		            public void run()
		            {
			            interstitial.show();
		            } 
		        });
	    	}
	    	else
	    	{
	    		// An ad that is not ready is replaced by a new request rather than waited on.
	    		criaSolicitacaoDeAnuncio();
	    	}
    	}
    }
    
    public void criaSolicitacaoDeAnuncio()
    {	
    	if(TemConexao())
    	{
        	// carregarPrimeirVez is checked first, so isReady is not called when no ad was built
        	// in onCreate; a null interstitial means the first request's Runnable has not run yet.
        	if (carregarPrimeirVez || (interstitial != null && !interstitial.isReady()))
            {
        		carregarPrimeirVez = false;
            	
	    		changeIdAdsInter();
	    		
	        	runOnUiThread(new Runnable()
	            {
	                public void run()
	                {
	                    interstitial = new InterstitialAd(GetInstance_PlushNinjaActivity(), MY_INTERSTITIAL_UNIT_ID);
	                    interstitial.setAdListener(GetInstance_PlushNinjaActivity());
	                    adRequest = new AdRequest();
	                    interstitial.loadAd(adRequest);	
	                    podeChamarAd = true;
	                } 
	            }); 
	            
            }
    	}
    }
    
    
    public static PlushNinjaActivity GetInstance_PlushNinjaActivity()
    {
    	return ref_PlushNinjaActivity;
    }

	@Override
	public void onDismissScreen(Ad ad) 
	{
		 
	}

	private boolean TemConexao()
	{
		boolean lblnRet = false ;
		
		try 
		{
			ConnectivityManager objCon = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE) ;
		
			// Connected means an active network exists that is both available and connected; any
			// exception while asking yields false.
			lblnRet = ((objCon.getActiveNetworkInfo() != null) && (objCon.getActiveNetworkInfo().isAvailable()) 
				  && (objCon.getActiveNetworkInfo().isConnected()));
		}
		catch (Exception e) {}
		
		return lblnRet ;
	}
	
	
	/**
	 * A failed load is not handled here; the next displayInterstitial sees isReady false and
	 * requests a new ad.
	 */
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		
		
	}
}
