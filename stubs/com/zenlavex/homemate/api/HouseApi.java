// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): data-only requests are applied to the local tables (LocalState), the rest are answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.bo.Floor;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.event.AddFloorEvent;
import com.zenlavex.homemate.event.AddRoomEvent;
import com.zenlavex.homemate.event.DeleteRoomEvent;
import com.zenlavex.homemate.event.ModifyRoomEvent;

public class HouseApi {

    public static void createFloor(String userName, String familyId, String floorName,
                                   BaseResultListener.DataListener listener) {
        Floor floor = new Floor();
        floor.setFloorId(LocalState.newId());
        floor.setFloorName(floorName);
        floor.setFamilyId(familyId);
        floor.setUserName(userName);
        floor.setSequence(LocalDataApi.getFloorsByFamily(familyId).size() + 1);
        floor.setUpdateTime(System.currentTimeMillis());
        LocalState.<Floor>table("floor").insertData(floor);
        if (listener != null) {
            listener.onResultReturn(new AddFloorEvent(7, LocalState.serial(), 0, floor), floor);
        }
    }

    /**
     * 房间建在给定的楼层 (app 传入的是当前家庭的楼层编号);楼层不存在时返回数据不存在
     */
    public static void createRoom(String userName, String floorId, String roomName, int roomType,
                                  BaseResultListener.DataListener listener) {
        Floor floor = LocalState.<Floor>table("floor").selectById(floorId);
        if (floor == null) {
            if (listener != null) {
                listener.onResultReturn(new AddRoomEvent(8, LocalState.serial(), LocalState.NOT_EXIST, null), null);
            }
            return;
        }
        Room room = new Room(null, userName, LocalState.newId(), roomName, floor.getFloorId(), roomType, 0,
                System.currentTimeMillis());
        LocalState.<Room>table("room").insertData(room);
        if (listener != null) {
            listener.onResultReturn(new AddRoomEvent(8, LocalState.serial(), 0, room), room);
        }
    }

    public static void modifyRoom(Room room, BaseResultListener.DataListener listener) {
        boolean exist = room != null && LocalState.<Room>table("room").selectById(room.getRoomId()) != null;
        if (exist) {
            room.setUpdateTime(System.currentTimeMillis());
            LocalState.<Room>table("room").insertData(room);
        }
        if (listener != null) {
            listener.onResultReturn(new ModifyRoomEvent(10, LocalState.serial(), exist ? 0 : LocalState.NOT_EXIST,
                    exist ? room : null), exist ? room : null);
        }
    }

    public static void deleteRoom(String userName, String roomId, BaseResultListener listener) {
        boolean exist = LocalState.<Room>table("room").selectById(roomId) != null;
        LocalState.<Room>table("room").deleteById(roomId);
        if (listener != null) {
            listener.onResultReturn(new DeleteRoomEvent(13, LocalState.serial(), exist ? 0 : LocalState.NOT_EXIST,
                    roomId));
        }
    }
}
