// Stand-in for the Album picker's look settings (R8 names): colours, title and button style, passed to its screens in the intent.
package com.yanzhenjie.album.api.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

public class Widget implements Parcelable {
    public static final int STYLE_DARK = 2;

    /** ui style */
    public int b;
    /** status bar colour */
    public int c;
    /** toolbar colour */
    public int d_3;
    /** navigation bar colour */
    public int e;
    /** title */
    public String f;
    /** confirm text */
    public String g;
    /** file check selector */
    public ColorStateList h;
    /** folder check selector */
    public ColorStateList i;
    public ButtonStyle j;

    public Widget(b builder) {
        // Always dark: the stub builder has no style field, while the library's builder keeps the
        // light or dark style it was made with.
        b = STYLE_DARK;
        c = builder.b;
        d_3 = builder.c;
        e = builder.d;
        f = builder.e;
        g = builder.f;
        h = builder.g;
        i = builder.h;
        j = builder.i;
    }

    protected Widget(Parcel in) {
        b = in.readInt();
        c = in.readInt();
        d_3 = in.readInt();
        e = in.readInt();
        f = in.readString();
        g = in.readString();
        h = in.readParcelable(ColorStateList.class.getClassLoader());
        i = in.readParcelable(ColorStateList.class.getClassLoader());
        j = in.readParcelable(ButtonStyle.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d_3);
        dest.writeInt(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeParcelable(h, flags);
        dest.writeParcelable(i, flags);
        dest.writeParcelable(j, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Widget> CREATOR = new Creator<Widget>() {
        public Widget createFromParcel(Parcel in) {
            return new Widget(in);
        }

        public Widget[] newArray(int size) {
            return new Widget[size];
        }
    };

    /** Builder. */
    public static class b {
        public final Context a;
        public int b;
        public int c;
        public int d;
        public String e;
        public String f;
        public ColorStateList g;
        public ColorStateList h;
        public ButtonStyle i;

        public b(Context context) {
            a = context;
        }

        /** build */
        public Widget a() {
            return new Widget(this);
        }
    }

    public static class ButtonStyle implements Parcelable {
        /** ui style */
        public int a;
        /** background tint */
        public ColorStateList b;

        public ButtonStyle(b builder) {
            // Always dark too, whatever style the library's button builder would carry.
            a = STYLE_DARK;
            b = builder.b;
        }

        protected ButtonStyle(Parcel in) {
            a = in.readInt();
            b = in.readParcelable(ColorStateList.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(a);
            dest.writeParcelable(b, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ButtonStyle> CREATOR = new Creator<ButtonStyle>() {
            public ButtonStyle createFromParcel(Parcel in) {
                return new ButtonStyle(in);
            }

            public ButtonStyle[] newArray(int size) {
                return new ButtonStyle[size];
            }
        };

        /** Builder. */
        public static class b {
            public final Context a;
            public ColorStateList b;

            public b(Context context) {
                a = context;
            }
        }
    }
}
