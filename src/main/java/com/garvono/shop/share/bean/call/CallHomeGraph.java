/*
 * Serializable set of eight int counters for interactions, each stored and returned unchanged,
 * with no totals or checks between them.
 */
package com.garvono.shop.share.bean.call;

import java.io.Serializable;

public class CallHomeGraph implements Serializable {
    private int commentMomentCount; //评论次数
    /**
     * Has no note, unlike its neighbours, and the code gives no rule tying it to
     * commentMomentCount.
     */
    private int commentMomentNum;
    /**
     * Each Count and Num pair is two independent fields; nothing here enforces that a person count
     * stays at or below its matching occurrence count.
     */
    private int followCount; //关注次数
    private int followNum; //关注人数
    private int likeCount; //点赞次数
    private int likeNum; //点赞人数
    /**
     * As primitive ints these default to 0, so an absent value and a real zero look the same.
     */
    private int privateChatNum;
    /**
     * Set only through its own setter; it is not derived from privateChatNum.
     */
    private int privateSessionNum;

    public int getCommentMomentCount() {
        return commentMomentCount;
    }

    public int getCommentMomentNum() {
        return commentMomentNum;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getPrivateChatNum() {
        return privateChatNum;
    }

    public int getPrivateSessionNum() {
        return privateSessionNum;
    }

    public void setCommentMomentCount(int commentMomentCount) {
        this.commentMomentCount = commentMomentCount;
    }

    public void setCommentMomentNum(int commentMomentNum) {
        this.commentMomentNum = commentMomentNum;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setPrivateChatNum(int privateChatNum) {
        this.privateChatNum = privateChatNum;
    }

    public void setPrivateSessionNum(int privateSessionNum) {
        this.privateSessionNum = privateSessionNum;
    }
}
