/*
 * Carries one player's role, progress, seat number, word and avatar between screens as a
 * Parcelable. A new bean starts as a civilian who has not yet seen the word and has no default
 * avatar.
 */
package com.vr9.cv62.tvl.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player of a round. playerId: 1 civilian, 2 undercover, 0 blank. statu: 0 not yet seen,
 * 1 remembered, 2 playing, 3 looked up a forgotten word, 4 out. defaultHeadPic -1 means none.
 */
public class PlayerBean implements Parcelable {

    private int playerId = 1;
    private int statu = 0;
    private int playerNumber;
    private String playerIdiom;
    private Uri playerHeaderUri;
    private int defaultHeadPic = -1;

    public PlayerBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, int, int, string, Uri,
     * int. Changing the order on one side without the other shifts every later value.
     */
    protected PlayerBean(Parcel in) {
        playerId = in.readInt();
        statu = in.readInt();
        playerNumber = in.readInt();
        playerIdiom = in.readString();
        // Passing the Uri class loader lets the framework rebuild the Uri. A null Uri written by
        // writeParcelable is read back as null.
        playerHeaderUri = in.readParcelable(Uri.class.getClassLoader());
        defaultHeadPic = in.readInt();
    }

    public static final Creator<PlayerBean> CREATOR = new Creator<PlayerBean>() {
        @Override
        public PlayerBean createFromParcel(Parcel in) {
            return new PlayerBean(in);
        }

        @Override
        public PlayerBean[] newArray(int size) {
            return new PlayerBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeInt(statu);
        dest.writeInt(playerNumber);
        dest.writeString(playerIdiom);
        // flags are passed on so the nested Uri is written under the same rules as this bean.
        dest.writeParcelable(playerHeaderUri, flags);
        dest.writeInt(defaultHeadPic);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents are reported.
        return 0;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public int getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(int playerNumber) {
        this.playerNumber = playerNumber;
    }

    public String getPlayerIdiom() {
        return playerIdiom;
    }

    public void setPlayerIdiom(String playerIdiom) {
        this.playerIdiom = playerIdiom;
    }

    public Uri getPlayerHeaderUri() {
        return playerHeaderUri;
    }

    public void setPlayerHeaderUri(Uri playerHeaderUri) {
        this.playerHeaderUri = playerHeaderUri;
    }

    public int getDefaultHeadPic() {
        return defaultHeadPic;
    }

    public void setDefaultHeadPic(int defaultHeadPic) {
        this.defaultHeadPic = defaultHeadPic;
    }
}
