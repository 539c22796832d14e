/*
 * Response holder with a single image string.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class UserImage extends BaseModel {

	public String image;
}
