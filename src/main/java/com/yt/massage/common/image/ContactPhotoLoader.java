/*
 * Supplies the image loader with contact photos: URIs containing the contacts authority are read
 * through the contacts provider, and all others go to the base downloader's handling of other
 * sources.
 */
package com.yt.massage.common.image;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public final class ContactPhotoLoader extends BaseImageDownloader {
	
	private Context context;
	
	public ContactPhotoLoader(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected final InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
		// This is a substring test, so any URI text that contains the authority takes this branch;
		// the returned stream can be null when the contact has no photo.
		if (imageUri.contains(ContactsContract.AUTHORITY)) {
			return ContactsContract.Contacts.openContactPhotoInputStream(
				context.getContentResolver(), Uri.parse(imageUri));
		} else {
		    return super.getStreamFromOtherSource(imageUri, extra);
		}
	}

}
