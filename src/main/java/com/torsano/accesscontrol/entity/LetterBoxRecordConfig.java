package com.torsano.accesscontrol.entity;

public class LetterBoxRecordConfig {
}
