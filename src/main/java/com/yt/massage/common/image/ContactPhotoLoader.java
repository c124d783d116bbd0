package com.yt.massage.common.image;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import com.a.a.b.d.a_2;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Image downloader that opens contact photos through the contacts provider and passes every other
 * URI to the base class.
 */
public final class ContactPhotoLoader extends a_2 {
	
	private Context context;
	
	public ContactPhotoLoader(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected final InputStream b(String imageUri, Object extra) throws FileNotFoundException {
		// Any URI containing the contacts authority goes to the provider, including one where it
		// appears only in the path or query.
		if (imageUri.contains(ContactsContract.AUTHORITY)) {
			// The contacts API returns null rather than throwing when the contact has no photo.
			return ContactsContract.Contacts.openContactPhotoInputStream(
				context.getContentResolver(), Uri.parse(imageUri));
		} else {
		    return super.b(imageUri, extra);
		}
	}

}
