/*
 * Room record that adds an id, a name, a floor, a type, a display order, a default flag and an
 * image URL to BaseBo's shared fields. It has a getter and a setter for each field. Equality
 * compares roomId alone, so two rooms with the same id but different names or floors count as
 * equal.
 */
package com.zenlavex.homemate.bo;

/**
 * 房间实体类
 */
public class Room extends BaseBo {

    private static final long serialVersionUID = -7995813814711984798L;

    private String roomId;// 房间id
    private String roomName;// 房间名称
    private String floorId;// 层id
    private int roomType;// 房间类型
    /**
     * Holds the largest int until setSequence is called, so a room without an explicit order
     * compares above any room that has one.
     */
    private int sequence = Integer.MAX_VALUE;// 显示顺序
    private boolean isDefaultRoom;// 是否是默认房间(true默认，false自定义)
    private String imgUrl;// 房间图片

    public Room() {
    }

    /**
     * Sets uid, delete flag and update time through BaseBo's setters and the room fields directly.
     * sequence, isDefaultRoom and imgUrl keep their field defaults.
     */
    public Room(String uid, String userName, String roomId, String roomName, String floorId, int roomType, int delFlag, Long updateTime) {
        setUid(uid);
        setDelFlag(delFlag);
        setUpdateTime(updateTime);
        this.roomId = roomId;
        this.roomName = roomName;
        this.floorId = floorId;
        this.roomType = roomType;
    }


    public String getFloorId() {
        return floorId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isDefaultRoom() {
        return isDefaultRoom;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null and for other types, so both return false. The roomId of
        // this room must be non-null for the comparison.
        if (object instanceof Room) {
            Room room = (Room) object;
            if (room != null) {
                if (roomId.equals(room.getRoomId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setDefaultRoom(boolean defaultRoom) {
        isDefaultRoom = defaultRoom;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }


    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Prints the room fields first, then appends BaseBo's own text.
     */
    @Override
    public String toString() {
        return "Room{" +
                "roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", floorId='" + floorId + '\'' +
                ", roomType=" + roomType +
                ", sequence=" + sequence +
                ", isDefaultRoom=" + isDefaultRoom +
                ", imgUrl='" + imgUrl + '\'' +
                "} " + super.toString();
    }
}
