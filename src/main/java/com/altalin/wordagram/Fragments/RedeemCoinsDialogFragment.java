/*
 * Shows a dialog for redeeming coin codes and sharing the player's own referral code. onCreateView
 * inflates and binds the layout, then renderUI sets fonts, fills the app and referralCode fields,
 * and shows the stored code. After that, enterToDismiss wires the enter key to hide the keyboard.
 * The click handlers read app and referralCode, so they rely on onCreateView having run first. The
 * redeem handler routes the typed code, by its length, to one of two redemption calls on the
 * application.
 */
package com.altalin.wordagram.Fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;

public class RedeemCoinsDialogFragment extends BaseDialogFragment {

    /**
     * Set in renderUI rather than at construction; every click handler dereferences it.
     */
    WordagramApplication app;

    @InjectView(R.id.redeem_button) Button redeem_button;
    @InjectView(R.id.enter_code) TextView enter_code;
    @InjectView(R.id.free_coins) TextView free_coins;
    @InjectView(R.id.referral_text) TextView referral_text;
    @InjectView(R.id.total) TextView total;
    @InjectView(R.id.message) TextView message;
    @InjectView(R.id.code) TextView code;
    @InjectView(R.id.redeem_code_text) TextView redeem_code_text;
    @InjectView(R.id.share_button) Button share_button;
    @InjectView(R.id.whatsapp_button) Button whatsapp_button;

    @InjectView(R.id.cross)ImageView cross;

    /**
     * Keeps the stored code whether or not it passed the length check in renderUI, and both share
     * handlers send it.
     */
    String referralCode;

    public static RedeemCoinsDialogFragment newInstance( ) {
        RedeemCoinsDialogFragment fragment = new RedeemCoinsDialogFragment( );
        return fragment;
    }

    @Override protected int getWidthToBeSet() {
        // The cast truncates, so a 1080-pixel-wide screen gives (int) 972.0 = 972.
        return ( int ) ( 0.9 * utilities.getScreenWidthUsingDisplayMetrics( activityContext ) );
    }

    @Override
    protected int getHeightToBeSet() {
        return ( int ) ( 0.75 * utilities.getScreenHeightUsingDisplayMetrics( activityContext ) );
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate( R.layout.dialog_redeem_coins, container, false );


        // The window feature must be requested before the dialog's content is shown. getDialog()
        // is non-null only when the fragment is shown as a dialog, so this fragment cannot be
        // embedded as a plain view.
        getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog().setCanceledOnTouchOutside( false );
        // Binding has to come before renderUI and enterToDismiss, since both dereference the bound
        // views.
        ButterKnife.inject( this , rootView );

        renderUI( );
        enterToDismiss( );
        return rootView;
    }

    private void enterToDismiss( ) {
        enter_code.setOnEditorActionListener( new TextView.OnEditorActionListener( ) {
            @Override public boolean onEditorAction( TextView v , int actionId , KeyEvent event ) {
                /* If the event is for the "enter" key, dismiss the Keyboard */
                if ((event != null && (event.getKeyCode( ) == KeyEvent.KEYCODE_ENTER))) {
                    dismissKeyboard( );
                }

                // Returning false leaves the action unconsumed, so the text view's default
                // handling still runs after the keyboard is hidden.
                return false;
            }
        } );
    }

    private void renderUI( ) {
        app = WordagramApplication.getInstance( );
        Typeface boldFont = FontCache.get( FontCache.GOTHAM_ROUND_BOLD , app );
        Typeface semiBoldFont = FontCache.get( FontCache.GOTHAM_ROUND_MEDIUM , app );
        Typeface normalFont = FontCache.get( FontCache.GOTHAM_ROUND_BOOK , app );
        free_coins.setTypeface( boldFont );
        referral_text.setTypeface( semiBoldFont );
        total.setTypeface( semiBoldFont );
        message.setTypeface( normalFont );
        share_button.setTypeface( semiBoldFont );
        whatsapp_button.setTypeface( semiBoldFont );
        redeem_code_text.setTypeface( semiBoldFont );
        redeem_button.setTypeface( semiBoldFont );
        enter_code.setTypeface( normalFont );

        referralCode = app.getKeyValue( app.COUPON_CODE );
        // Only a code of exactly five characters is shown. substring(length - 5) is then the whole
        // string, so "AB12C" displays as "ab12c"; any other length shows the fallback text.
        if( referralCode.length( ) == 5 ) {
            code.setText( referralCode.substring( referralCode.length( ) - 5 ).toLowerCase( ) );
        }
        else
            code.setText( "Sorry, some error" );
    }

    @OnClick( R.id.redeem_button ) public void onClickRedeemCoins( ) {
        app.playClickButtonSound( );
        // Input is upper-cased before the length test, so "ab12c" is sent as "AB12C". An empty
        // field has length 0 and goes to batchRedeemCoins.
        String coupon_code = enter_code.getText( ).toString( ).toUpperCase( );
        // Five-character codes are referral codes; anything else is treated as a batch code
        if( coupon_code.length( ) == 5 ) {
            WordagramApplication.getInstance( ).parseRedeemCoins( coupon_code );
        }
        else {
            WordagramApplication.getInstance( ).batchRedeemCoins( coupon_code );
        }
        // The keyboard is hidden on both paths, after the code has been handed to the application.
        dismissKeyboard( );
    }

    private void dismissKeyboard( ) {
        InputMethodManager imm = ( InputMethodManager ) getActivity( ).getSystemService(
                Activity.INPUT_METHOD_SERVICE );
        // Needs the fragment's root view to be attached so it has a window token; with flags 0 the
        // keyboard is hidden even if it was opened explicitly.
        imm.hideSoftInputFromWindow( getView( ).getWindowToken( ) , 0 );
    }

    @OnClick( R.id.share_button ) public void onClickShare( ) {
        app.playClickButtonSound( );
        // The second text is formatted from redeem_message_next with the link constant and the
        // referral code exactly as stored. "Share via" and 200 are passed straight through to the
        // application.
        app.intentCommunicate( getActivity( ) , getResources( ).getString( R.string.redeem_message ) , getString( R.string.redeem_message_next , Constants.BITLY , referralCode ) , "Share via" , 200 );
    }

    @OnClick( R.id.whatsapp_button ) public void onClickWhatsapp( ) {
        app.playClickButtonSound( );
        // Builds the same message as onClickShare, except that the code is lower-cased first and
        // intentCommunicateImage is called instead.
        app.intentCommunicateImage( getActivity( ) , getResources( ).getString( R.string.redeem_message ) , getString( R.string.redeem_message_next , Constants.BITLY , referralCode.toLowerCase( ) ) , "Share via" , 200 );
    }


    @OnClick( R.id.cross ) public void onClickCross( ) {
        dismissDialog( getDialog( ) );
    }


}
