/*
 * An empty type: it declares no fields, methods or constructors.
 */
package com.lib.sdk.struct;

public class H264_DVR_FILE_DATA {
}
