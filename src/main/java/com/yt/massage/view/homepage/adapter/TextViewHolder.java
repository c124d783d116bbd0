/*
 * Holds a single package-visible TextView, label, and no behaviour.
 */
package com.yt.massage.view.homepage.adapter;

import android.widget.TextView;

public final class TextViewHolder {

	TextView label;
}
