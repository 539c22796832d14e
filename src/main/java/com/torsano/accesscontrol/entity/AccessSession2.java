package com.torsano.accesscontrol.entity;

public class AccessSession2 {
}
