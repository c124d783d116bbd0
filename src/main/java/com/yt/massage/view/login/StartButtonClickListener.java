/*
 * Click handler for the start button on the last guide page. It holds the page and checks whether
 * that page has a listener.
 */
package com.yt.massage.view.login;

import android.view.View;

import com.yt.massage.menu.MenuMarker;

final class StartButtonClickListener implements View.OnClickListener
	{
		final GuideItemView itemView;
		StartButtonClickListener(GuideItemView itemView){
			this.itemView=itemView;
		}
				@Override
				public final void onClick(View v)
				{
					if (itemView.listener != null)
					{
						MenuMarker chat_boot = itemView.listener;
					}
				}
			}
