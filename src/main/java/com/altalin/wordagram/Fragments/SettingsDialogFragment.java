/*
 * Settings dialog that shows the sound, notification and ad states as button labels built from a
 * string resource plus the current value from app. onCreateView inflates and binds the layout,
 * then renderUI fills the labels. The sound and notification handlers toggle the setting on app
 * and rebuild the label from the new value. The ads and contact handlers hand off to the base
 * class's buy dialog and contact action.
 */
package com.altalin.wordagram.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.altalin.wordagram.R;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;

public class SettingsDialogFragment extends BaseDialogFragment {

    @InjectView(R.id.cross) ImageView cross;
    @InjectView(R.id.sound) Button sound;
    @InjectView(R.id.notifications) Button notifications;
    @InjectView(R.id.ads) Button ads;
    @InjectView(R.id.contact) Button contact;
    @InjectView(R.id.settings_text)TextView settings_text;

    public static SettingsDialogFragment newInstance( ) {
        SettingsDialogFragment fragment = new SettingsDialogFragment( );
        return fragment;
    }

    @Override protected int getWidthToBeSet() {
        // 0.85 of the screen width, truncated: a 1080-pixel screen gives 918.
        return ( int ) ( 0.85 * utilities.getScreenWidthUsingDisplayMetrics( activityContext ) );
    }

    @Override
    protected int getHeightToBeSet() {
        // 0.75 of the screen height, truncated: a 1920-pixel screen gives 1440.
        return ( int ) ( 0.75 * utilities.getScreenHeightUsingDisplayMetrics( activityContext ) );
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate( R.layout.dialog_settings, container, false );


        // As in the other dialogs, the no-title feature is requested before content is shown, and
        // binding happens before renderUI.
        getDialog( ).requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog().setCanceledOnTouchOutside( false );
        ButterKnife.inject( this , rootView );

        renderUI( );
        return rootView;
    }

    private void renderUI( ) {
        Typeface boldFont = FontCache.get( FontCache.GOTHAM_ROUND_BOLD , app );
        Typeface semiBoldFont = FontCache.get( FontCache.GOTHAM_ROUND_MEDIUM , app );

        // Each label is the resource text, a space, then the setting's value; for example, a
        // resource "Sound" and a value "ON" give "Sound ON".
        sound.setText( getResources( ).getString( R.string.sound_settings ) + " " + app.getSoundSetting( ) );
        sound.setTypeface( semiBoldFont );
        notifications.setText( getResources( ).getString( R.string.notifications_settings ) + " " + app.getNotificationSetting( ) );
        notifications.setTypeface( semiBoldFont );
        ads.setText( getResources( ).getString( R.string.ad_settings ) + " " + app.getAdsSetting( ) );
        // The comparison is exact and case-sensitive, so only "OFF" makes the settings text
        // non-clickable and blue.
        if ( app.getAdsSetting( ).equals( "OFF" ) ) {
            settings_text.setClickable( false );
            settings_text.setTextColor( getResources( ).getColor( R.color.blue ) );
        }

        contact.setTypeface( semiBoldFont );
        settings_text.setTypeface( boldFont );
    }

    @OnClick( R.id.sound ) public void onClickSound( ) {
        app.playClickButtonSound( );
        // Toggling before setText means the label is rebuilt from the new value, not the old one.
        app.toggleSound( );
        sound.setText( getResources( ).getString( R.string.sound_settings ) + " " + app.getSoundSetting( ) );
    }

    @OnClick( R.id.notifications ) public void onClickNotifications( ) {
        app.playClickButtonSound( );
        app.toggleNotification( );
        notifications.setText( getResources( ).getString( R.string.notifications_settings ) + " " + app.getNotificationSetting());
    }

    @OnClick( R.id.ads ) public void onClickAds( ) {
        app.playClickButtonSound( );
        // The dialog is dismissed before the buy dialog is opened, so the two are not on screen
        // together.
        dismissDialog( getDialog( ) );
        showBuyDialog( );
    }


    @OnClick( R.id.contact ) public void onClickContact( ) {
        app.playClickButtonSound( );
        // contactUs and showBuyDialog come from the base class.
        contactUs( );
    }


    @OnClick( R.id.cross ) public void onClickCross( ) {
        dismissDialog( getDialog( ) );
    }
}
