/*
 * Holds the two agreement strings of the app's config. writeToParcel writes user_agreement and
 * then user_terms, so whatever reads the parcel back must take the strings in that same order.
 */
package cc.pelvevia.novel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigBean implements Parcelable {
    private String user_agreement;
    private String user_terms;

    public String getUser_agreement() {
        return user_agreement;
    }

    public String getUser_terms() {
        return user_terms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_agreement);
        dest.writeString(user_terms);
    }
}
