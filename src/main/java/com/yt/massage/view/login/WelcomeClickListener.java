/*
 * Click handler that sends the user from the welcome screen to the city chooser through
 * WelcomeActivity.startChoiceCity.
 */
package com.yt.massage.view.login;

import android.view.View;

final class WelcomeClickListener implements View.OnClickListener
{
  final WelcomeActivity activity;

  WelcomeClickListener(WelcomeActivity instance)
  {
    this.activity = instance;
  }

  public void onClick(View v)
  {
    this.activity.startChoiceCity();
  }
}
