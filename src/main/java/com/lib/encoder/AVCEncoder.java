/*
 * Wraps Android H.264 MediaCodec encoders behind integer handles kept in a 16-slot static table,
 * so callers use NewEncoder, Encode and DestoryEncoder instead of holding objects. NewEncoder
 * checks DecoderManaer.IsEnableHDec. It then calls Start, which probes color formats through
 * GetSupportColorFormat, configures and starts the codec, and reports the accepted input layout as
 * a small code in BackrInfo[0]. Each Encode call feeds one raw frame and returns a reused buffer
 * with at most one encoded frame, with the codec config bytes placed in front on key frames. Table
 * access and the cached format mask are serialized by locking s_Encoder.
 */
package com.lib.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import com.lib.FunSDK;
import com.lib.decoder.DecoderManaer;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class AVCEncoder {
	/**
	 * Layout codes written to BackrInfo[0] by Start through JavaColorFormatToJni.
	 */
	static final int	EFormatYUV420Planar 						= 0X01;		//y u v
	static final int	EFormatYUV420SemiPlanar 					= 0X02;		//y uv
	static final int	EFormatYUV420PackedSemiPlanar 				= 0X03;		//y uv packed
	static final int	EFormatYUV420PackedPlanar					= 0X04;		//y u v packed
	
	MediaCodec			_mediaCodec;
	int					_width;
	int					_height;
	int 				_framerate;
	/**
	 * Codec config bytes, flagged BUFFER_FLAG_CODEC_CONFIG by the codec. Encoded frames are
	 * dropped until this is set.
	 */
	byte []				_spsbuffer				= null;
	/**
	 * Frame counter that drives computePresentationTime. Start resets it to 0.
	 */
	long				_generateIndex			= 0;
	/**
	 * Bit mask taken from GetSupportColorFormat. Start picks the configured color format from it.
	 */
	int  				_supportColorFormat		= -1;
	/**
	 * Returned to callers as is, so its contents are valid only until the next Encoder call.
	 */
	byte []				_output 				= null;

	ByteBuffer[]		_inputBuffers			= null;
	ByteBuffer[]		_outputBuffers	        = null;
	
	static final int	N_MAX_ENCODER_SIZE		= 16;
	/**
	 * Cached format mask. -1 means no probe has yet succeeded.
	 */
	static int s_supportFormat = -1;
	static AVCEncoder[]	s_Encoder				= new AVCEncoder[N_MAX_ENCODER_SIZE];
	
	/**
	 * Handles out of range or already freed are ignored, so a repeated destroy does nothing.
	 */
	public static void DestoryEncoder(int Handle){
		synchronized(s_Encoder){
			if(Handle >=0&& Handle < N_MAX_ENCODER_SIZE){
				if(s_Encoder[Handle] != null) {
					s_Encoder[Handle].close();
					s_Encoder[Handle] = null;
				}
			}
		}
	}
	
	/**
	 * Returns null for an unknown handle. The table lock is held while encoding, so calls on
	 * different handles also run one at a time.
	 */
	public static byte[] Encode(int Handle,byte[] input,int [] Outinfo){
		synchronized(s_Encoder){
			if(Handle >=0&& Handle < N_MAX_ENCODER_SIZE){
				if(s_Encoder[Handle] != null)
					return s_Encoder[Handle].Encoder(input,Outinfo);
			}
		}
		return null;
	}
	
	// Returns a bit mask of the color formats supported by the first AVC encoder:
	// 0x2 = YUV420Planar, 0x4 = YUV420SemiPlanar, 0x8 = YUV420PackedSemiPlanar
	public static int GetSupportColorFormat() {
		synchronized(s_Encoder){
			if(s_supportFormat != -1){
				System.out.println("AVCEncoder GetSupportColorFormat="+s_supportFormat);
				return s_supportFormat;
			}
			
			int numCodecs = MediaCodecList.getCodecCount();
	        MediaCodecInfo codecInfo = null;
	        // Stops at the first encoder that lists video/avc. Capabilities of later encoders are
	        // never read.
	        for(int i=0;i<numCodecs&&codecInfo==null;i++){
	            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
	            if(!info.isEncoder()){
	                continue;
	            }

	            boolean isFound = false;
	            String[] types = info.getSupportedTypes();
	            for(int j =0;j<types.length&&!isFound;j++){
	                if(types[j].equals("video/avc")){
	                    isFound=true;
	                }
	            }

	            if(!isFound){
	                continue;
	            }
	            codecInfo=info;
	        }

	        // This -1 is not cached, so each later call scans the codec list again.
	        if(codecInfo == null){
	        	return -1;
	        }

	        Log.e("AvcEncoder","Found "+codecInfo.getName()+" supporting "+"video/avc");

	        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");
	        Log.e("AvcEncoder","length-"+capabilities.colorFormats.length+"=="+ Arrays.toString(capabilities.colorFormats));

	        // A codec listing Planar and SemiPlanar gives 0x2|0x4 = 0x6. A result of 0 is cached
	        // and returned, and Start rejects only -1, so 0 lets Start go on without setting an
	        // explicit color format.
	        int format = 0;
	        for(int i =0;i<capabilities.colorFormats.length;i++){
	            Log.e("AvcEncoder", "supported color format::" + capabilities.colorFormats[i]);
	            switch (capabilities.colorFormats[i]){
	                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
	                	format |= 0x2;
	                    break;
	                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
	                	format |= 0x4;
	                    break;
	                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
	                	format |= 0x8;
	                    break;
	                default:
	                    break;
	            }
	        }
	        s_supportFormat = format;
			return format;
		}
    }
	
	/**
	 * Any constant not listed maps to -1, so BackrInfo[0] can be -1 after a successful Start.
	 */
	public static int JavaColorFormatToJni(int format) {
		switch (format) {
        case CodecCapabilities.COLOR_FormatYUV420Planar:
        	return EFormatYUV420Planar;
        case CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
        	return  EFormatYUV420PackedPlanar;
        case CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            return EFormatYUV420SemiPlanar;
        case CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            return EFormatYUV420PackedSemiPlanar;
        default:
            break;
		}
		return -1;
	}	
	
	public static int NewEncoder(int w,int h,int BitRate,int m,int n,int [] BackrInfo) {
		if (!DecoderManaer.IsEnableHDec()) {
			FunSDK.Log("CHardEncoder DecoderManaer.IsEnableHDec[FALSE]\r\n");
			return -1;
		}
		
		synchronized(s_Encoder){
			// Only the first free slot is tried. If Start fails there, -1 comes back without
			// trying further slots. With all 16 slots used, the loop ends and -1 is returned.
			for(int i=0;i<N_MAX_ENCODER_SIZE;i++){
    			if(s_Encoder[i] != null)
    				continue;
    			AVCEncoder encod = new AVCEncoder();
    			if(encod.Start(w, h, BitRate,m,n, BackrInfo)){
    				s_Encoder[i] = encod;
    				return i;
    			}
    			return -1;
    		}
		}
		return -1;
    }
	
	/**
	 * Input is I420: a w*h Y plane, then U and V planes of w*h/4 each. Output must hold w*h*3/2
	 * bytes. For w=4 and h=2, I_SIZE=8 and U_SIZE=2, so output[8..11] = in[8], in[10], in[9],
	 * in[11], which is U0 V0 U1 V1.
	 */
	public static void YUV420_to_NV12(byte[] input, byte[]  output, int w, int h) {
	    int I_SIZE = w*h;
	    int U_SIZE = (w*h/4);

	    System.arraycopy(input, 0, output, 0, I_SIZE); //Y

	    for (int i=I_SIZE,j=0; i < I_SIZE+I_SIZE/2; i+=2,j++){
	        output[i] = input[I_SIZE+j]; //U
	        output[i+1] = input[I_SIZE+j+U_SIZE]; //V
	    }
	}
	
	/**
	 * Same interleave as YUV420_to_NV12, but each pair is written V first and then U.
	 */
	public static void YUV420_to_NV21(byte[] input, byte[]  output, int w, int h) {
	    int ImageSize = w*h;
	    int UVSize = (ImageSize/4);

	    System.arraycopy(input, 0, output, 0, ImageSize);

	    for (int i=0,j=0; j < UVSize; i+=2,j++){
	    	output[i+ImageSize] = input[j+UVSize+ImageSize]; //V
	    	output[i+ImageSize+1] = input[j+ImageSize]; //U
	    }
	}
	
	/**
	 * Keeps the Y plane and swaps the order of the two chroma planes, giving Y, V, U.
	 */
	public static void YUV420_to_YV12(byte[] input, byte[]  output, int w, int h) {
	    int ImageSize = w*h;
	    int UVSize = (ImageSize/4);

	    System.arraycopy(input, 0, output, 0, ImageSize);
	    System.arraycopy(input, ImageSize, output, ImageSize+UVSize, UVSize);
	    System.arraycopy(input, ImageSize+UVSize, output, ImageSize, UVSize);
	}	
	
	/**
	 * Result is in microseconds. With _framerate 25, frame 50 gives 132 + 50*1000000/25 = 2000132.
	 * A zero _framerate throws ArithmeticException, and Encoder's catch absorbs it.
	 */
	private long computePresentationTime(long frameIndex) {
        return 132 + frameIndex * 1000000 / _framerate;
    }
	
	// Returns the first YUV420 color format offered by the first AVC encoder, or -1
	private static int getSupportColorFormat() {
		int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        for(int i=0;i<numCodecs&&codecInfo==null;i++){
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if(!info.isEncoder()){
                continue;
            }

            String[] types = info.getSupportedTypes();
            for(int j =0;j<types.length;j++){
                if(types[j].equals("video/avc")){
                    codecInfo=info;
                    break;
                }
            }
        }

        if(codecInfo == null){
        	return -1;
        }

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");
        for(int i =0;i<capabilities.colorFormats.length;i++){
            switch (capabilities.colorFormats[i]){
                case CodecCapabilities.COLOR_FormatYUV420Planar:
                case CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                case CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                case CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                case 2130706688:
                case 2141391872:
                	Log.e("AvcEncoder", "supported color format::" + capabilities.colorFormats[i]);
                	return capabilities.colorFormats[i];
                default:
                    break;
            }
        }
        return -1;
	}
	
	/**
	 * Outinfo needs at least two elements. Outinfo[1] is only ever set to 1 here, never cleared,
	 * so its value carries over between calls unless the caller resets it.
	 */
	public byte []  Encoder(byte[] input,int [] Outinfo){
		Outinfo[0] = 0;
		try {
			// Waits up to 100 ms for a free input buffer. On timeout the frame is not queued, but
			// queued output is still drained below.
			int inputBufferIndex = _mediaCodec.dequeueInputBuffer(100*1000);
            if (inputBufferIndex >= 0) {
            	// Null or empty input queues an end-of-stream marker instead of a frame.
            	if(input == null||input.length == 0){
            		_mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0,0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            	}else{
	                long pts = computePresentationTime(_generateIndex);
	                _generateIndex += 1;                
	                ByteBuffer inputBuffer = _inputBuffers[inputBufferIndex];
	                inputBuffer.clear();
	                inputBuffer.put(input);
	                _mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, pts, 0);
            	}
            }
            
			int nOffset = 0;
			int outputBufferIndex = 0;
			MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
			
            // Polls without waiting. Config buffers are stored and skipped, and the loop breaks
            // after copying the first real frame, so one call returns at most one frame.
            while((outputBufferIndex = _mediaCodec.dequeueOutputBuffer(mBufferInfo, 0)) >= 0) {
            	if((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0){
            		_mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            		break;
            	}
            	ByteBuffer outputBuffer = _outputBuffers[outputBufferIndex];
            	
            	System.out.println("AVCEncoder_Frame Flag="+mBufferInfo.flags);
            	if((mBufferInfo.flags&MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0){
            		_spsbuffer = new byte[mBufferInfo.size];
            		outputBuffer.get(_spsbuffer);
            		System.out.println("AVCEncoder_Frame PPS Len="+mBufferInfo.size);
            		_mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            		continue;
            	}

            	if(_spsbuffer == null){
            		_mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            		continue;
            	}
            	
        		// Grows with 4096 bytes of slack so slightly larger later frames do not force
        		// another allocation.
        		if(_output == null||_output.length<_spsbuffer.length+mBufferInfo.size){
    				_output = new byte[_spsbuffer.length+mBufferInfo.size+4096];
    				System.out.println("AVCEncoder_Frame NewBuffer="+_output.length);
    			}
        		
            	if((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0){
            		Outinfo[1] = 1;
            		System.out.println("AVCEncoder_Frame IsKey");
            	}
        
            	// Key frames get the config bytes in front, so the returned data can be decoded on
            	// its own. Other frames start at offset 0.
            	if(Outinfo[1] == 1){
            		System.arraycopy(_spsbuffer, 0, _output, 0, _spsbuffer.length);
            		nOffset = _spsbuffer.length;
            		outputBuffer.get(_output,nOffset,mBufferInfo.size);
            		nOffset += mBufferInfo.size;
            		System.out.println("AVCEncoder_Frame(Key)="+mBufferInfo.size);
            	}else{
            		outputBuffer.get(_output,nOffset,mBufferInfo.size);
            		nOffset += mBufferInfo.size;
            		System.out.println("AVCEncoder_Frame="+mBufferInfo.size);
            	}
            	
            	_mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            	break;
            }
            // Only the buffers-changed code is handled after the loop. Other negative codes, such
            // as a timeout, just end the drain.
            if(outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED){
            	_outputBuffers = _mediaCodec.getOutputBuffers();
            }
            
            // Stays 0 when no frame was produced or an exception was caught earlier. The caller
            // must read only Outinfo[0] bytes of the returned buffer.
            Outinfo[0] = nOffset;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return _output;
	}
	
	/**
	 * The third argument is used as the frame rate. The bitrate is fixed at width*height*1.5, so
	 * 640x480 gives 460800.
	 */
	public boolean Start(int width, int height, int bitrate,int format,int m,int [] BackrInfo) {
		_width			= width;
		_height 		= height;
		_framerate		= bitrate;
		_supportColorFormat = GetSupportColorFormat();
		
		if(_supportColorFormat == -1){
			FunSDK.Log("CHardEncoder GetSupportColorFormat="+_supportColorFormat);
			return false;
		}
		
		try{
			_mediaCodec = MediaCodec.createEncoderByType("video/avc");
			MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", width, height);
			mediaFormat.setInteger("bitrate", (int)(width*height*1.5f));
			mediaFormat.setInteger("frame-rate", bitrate);
			
			int colorFormat = -1;
			// The order of checks sets the preference: SemiPlanar first, then Planar, then the
			// packed layouts.
			if((_supportColorFormat&0x4)!=0){
				colorFormat = CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
			}else if((_supportColorFormat&0x2)!=0){
				colorFormat = CodecCapabilities.COLOR_FormatYUV420Planar;
			}
			else if((_supportColorFormat&0x8)!=0){
				colorFormat = 39;
			}
			else if((_supportColorFormat&0x10)!=0){
				colorFormat = CodecCapabilities.COLOR_FormatYUV420PackedPlanar;
			}
			
			if(colorFormat != -1){
				mediaFormat.setInteger("color-format", colorFormat);
			}
			// Asks for a key frame every second, so the config bytes reach the output about once
			// per second.
			mediaFormat.setInteger("i-frame-interval", 1); 
	        
	        _mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);        
			// Initial size is w*h*3. Encoder enlarges it if a frame plus the config bytes needs
			// more.
			_output = new byte[_width * _height * 3];
			_mediaCodec.start();
			_inputBuffers = _mediaCodec.getInputBuffers();
			_outputBuffers = _mediaCodec.getOutputBuffers();
			_generateIndex = 0;
			// Reads back the format the codec really accepted, which can differ from the requested
			// one. The caller must supply frames in that layout.
			BackrInfo[0] = JavaColorFormatToJni(_mediaCodec.getInputFormat().getInteger("color-format"));
			System.out.println("AVCEncoder MediaFormat_Input:"+BackrInfo[0]);

			return true;
		} catch (Exception e) {
			// Releases a half-set-up codec so a failed Start does not hold one. The encoder is
			// then never put in the table.
			if(_mediaCodec != null){
				_mediaCodec.release();
			}
			_mediaCodec = null;
			
			FunSDK.Log("CHardEncoder Start_Error"+e.toString());
		}
		return false;
	}
	
	/**
	 * Called only from DestoryEncoder on started encoders. Errors from stop or release are
	 * printed, not thrown.
	 */
	public void close() {
		// stop--release
		try {
			_mediaCodec.stop();		
			_mediaCodec.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
