/*
 * A photo capture screen. onCreate reads the target path and content type from the launching
 * intent, sets the tip text, and wires the close and shutter buttons. The shutter disables itself
 * and asks CameraView to write the picture to that path. It returns RESULT_OK with the path on
 * success, or re-enables the button and shows a toast on failure.
 */
package com.torsano.oeshop.common.tools.camerascan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torsano.oeshop.databinding.BdOcrTakePictureBinding;

import java.io.File;

/**
 * 拍照页：把照片存到 outputFilePath，成功后以 extra "path" 返回该路径。contentType 为
 * general、IDCardFront 或 IDCardBack，决定提示文字
 */
public class CameraActivity extends Activity {
    private BdOcrTakePictureBinding binding;
    private String outputFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BdOcrTakePictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The caller must supply this extra; without it, new File(null) in takePhoto throws when
        // the shutter is pressed.
        outputFilePath = getIntent().getStringExtra("outputFilePath");
        String contentType = getIntent().getStringExtra("contentType");
        if ("IDCardFront".equals(contentType)) {
            binding.tvTakeTip.setText("请将身份证人像面放入框内");
        } else if ("IDCardBack".equals(contentType)) {
            binding.tvTakeTip.setText("请将身份证国徽面放入框内");
        } else {
            binding.tvTakeTip.setText("请对准拍摄内容");
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        binding.takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
    }

    private void takePhoto() {
        // Disabling the shutter blocks a second capture while one is running. It is re-enabled
        // only on error, because success finishes the activity.
        binding.takePhotoButton.setEnabled(false);
        binding.cameraView.takePicture(new File(outputFilePath), new CameraView.OnTakePictureCallback() {
            @Override
            public void onPictureTaken(File file) {
                Intent data = new Intent();
                data.putExtra("path", file.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(Exception e) {
                binding.takePhotoButton.setEnabled(true);
                Toast.makeText(CameraActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the camera if the surface callback has not already done so; stop() does nothing
        // once the camera is null.
        binding.cameraView.stop();
        super.onDestroy();
    }
}
