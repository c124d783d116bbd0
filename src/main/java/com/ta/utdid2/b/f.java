/*
 * Keeps a fixed passphrase, Base64-encodes it once when an instance is built, and passes the
 * encoded text as the first argument to AESUtils.decrypt. a returns the decrypted text as is, and
 * b goes on to Base64-decode it.
 */
package com.ta.utdid2.b;

import com.ta.utdid2.android.utils.AESUtils;
import com.ta.utdid2.android.utils.Base64;
import com.ta.utdid2.android.utils.StringUtils;

public final class f {
    private String a = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

    public f() {
        // This runs once per instance, so each decrypt call gets the Base64 text of the literal's
        // default-charset bytes, not the literal itself.
        this.a = Base64.encodeToString(this.a.getBytes(), 0);
    }

    public final String a(String encrypted) {
        return AESUtils.decrypt(this.a, encrypted);
    }

    // Decrypts, then Base64-decodes the result; null when either step yields nothing.
    public final String b(String encrypted) {
        String decrypted = AESUtils.decrypt(this.a, encrypted);
        String result = null;
        if (!StringUtils.isEmpty(decrypted)) {
            try {
                byte[] bytes = Base64.decode(decrypted, 0);
                result = new String(bytes);
            } catch (IllegalArgumentException e) {
            }
        }
        return result;
    }
}
