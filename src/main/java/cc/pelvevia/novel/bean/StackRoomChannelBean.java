/*
 * Holds one channel's numeric id, read through getId.
 */
package cc.pelvevia.novel.bean;

public class StackRoomChannelBean {
    private int id;

    public int getId() {
        return id;
    }
}
