package com.torsano.oeshop.models;

import java.io.Serializable;

public class FloorPerResponse implements Serializable {

    public static class ElevatorFloorInfo implements Serializable {
    }

    public static class ElevatorFloorRight implements Serializable {
    }

    public static class LiftInfo implements Serializable {
    }
}
