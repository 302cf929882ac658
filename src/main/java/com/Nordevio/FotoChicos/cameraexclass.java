package com.Nordevio.FotoChicos;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import anywheresoftware.b4a.BA;

/**
 * The device camera with its preview in a panel.
 */
public class cameraexclass {
public static class _camerasize{
public boolean IsInitialized;
public int Width;
public int Height;
}
public BA ba = null;
public String _event = "";
public boolean _front = false;
public int _id = 0;
public Camera _cam = null;
public Camera.Parameters _parameters = null;
public SurfaceView _sv = null;
public boolean _previewing = false;
/**
 * The camera id and _front are chosen at once; the camera opens later, when the preview surface
 * exists, and <event>_Ready tells whether it did.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
Camera.CameraInfo _info = null;
int _i;
ba = _ba;
_event = _eventname.toLowerCase(BA.cul);
_info = new Camera.CameraInfo();
// From the last id down: the lowest id of the asked side wins, else the first one seen
_id = -1;
for (_i = Camera.getNumberOfCameras()-1;_i >= 0;_i--) {
Camera.getCameraInfo(_i,_info);
if (_id==-1 || (_info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT)==_frontcamera) { 
_id = _i;
 };
 }
_front = _frontcamera;
if (_id>-1) { 
Camera.getCameraInfo(_id,_info);
_front = _info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT;
 };
_sv = new SurfaceView(ba.context);
_sv.getHolder().addCallback(new SurfaceHolder.Callback() {
public void surfaceCreated(SurfaceHolder _holder) {
try { _surfacecreated(_holder); } catch (Exception e) { throw new RuntimeException(e); }
}
public void surfaceChanged(SurfaceHolder _holder,int _format,int _width,int _height) {
}
public void surfaceDestroyed(SurfaceHolder _holder) {
if (_cam!=null) { _cam.stopPreview(); };
}
});
_panel.AddView(_sv,(int) (0),(int) (0),android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT);
return "";
}
/**
 * Opens the chosen camera on the new surface and raises Ready. A surface made again (panel shown
 * again, activity resumed) only gets the open camera back, previewing if it was.
 */
private String  _surfacecreated(SurfaceHolder _holder) throws Exception{
boolean _success = false;
if (_cam!=null) { 
_cam.setPreviewDisplay(_holder);
if (_previewing) { _cam.startPreview(); };
return "";
 };
if (_id>-1) { 
try { _cam = Camera.open(_id);
_cam.setDisplayOrientation(_orientation());
_cam.setPreviewDisplay(_holder);
_parameters = _cam.getParameters();
_success = true;
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("camera not opened: "+e);
if (_cam!=null) { _cam.release(); };
_cam = null;
 };
 };
ba.raiseEvent(null,_event+"_ready",_success);
return "";
}
/**
 * Degrees that turn the camera image upright on the screen as it is rotated now.
 */
private int  _orientation() throws Exception{
Camera.CameraInfo _info = new Camera.CameraInfo();
int _degrees;
Camera.getCameraInfo(_id,_info);
_degrees = ba.activity.getWindowManager().getDefaultDisplay().getRotation()*90;
if (_front) { 
return (360-(_info.orientation+_degrees)%360)%360;
 };
return (_info.orientation-_degrees+360)%360;
}
public boolean IsInitialized() {
return _sv!=null;
}
public String  _startpreview() throws Exception{
if (_cam!=null) { 
_cam.startPreview();
_previewing = true;
 };
return "";
}
public String  _stoppreview() throws Exception{
if (_cam!=null) { 
_cam.stopPreview();
_previewing = false;
 };
return "";
}
/**
 * Frees the camera and takes the preview out of its panel; IsInitialized is false again.
 */
public String  _release() throws Exception{
if (_cam!=null) { 
_cam.release();
 };
_cam = null;
_parameters = null;
_previewing = false;
if (_sv!=null && _sv.getParent()!=null) { 
((android.view.ViewGroup) _sv.getParent()).removeView(_sv);
 };
_sv = null;
return "";
}
/**
 * The camera stops its preview to take the picture; the jpeg comes back in <event>_PictureTaken.
 */
public String  _takepicture() throws Exception{
_previewing = false;
_cam.takePicture(null,null,new Camera.PictureCallback() {
public void onPictureTaken(byte[] _data,Camera _camera) {
ba.raiseEvent(null,_event+"_picturetaken",_data);
}
});
return "";
}
public String  _savepicturetofile(byte[] _data,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_out.getObject().write(_data);
_out.Close();
return "";
}
public _camerasize[]  _getsupportedpicturessizes() throws Exception{
java.util.List<Camera.Size> _list = _parameters.getSupportedPictureSizes();
_camerasize[] _sizes = new _camerasize[_list.size()];
int _i;
for (_i = 0;_i < _sizes.length;_i++) {
_sizes[_i] = new _camerasize();
_sizes[_i].IsInitialized = true;
_sizes[_i].Width = _list.get(_i).width;
_sizes[_i].Height = _list.get(_i).height;
 }
return _sizes;
}
public String  _setpicturesize(int _width,int _height) throws Exception{
_parameters.setPictureSize(_width,_height);
return "";
}
public String  _setjpegquality(int _quality) throws Exception{
_parameters.setJpegQuality(_quality);
return "";
}
public String  _setflashmode(String _mode) throws Exception{
_parameters.setFlashMode(_mode);
return "";
}
public String  _getflashmode() throws Exception{
return _parameters.getFlashMode();
}
/**
 * Left uninitialized when there is no camera or it has no flash modes.
 */
public anywheresoftware.b4a.objects.collections.List  _getsupportedflashmodes() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = new anywheresoftware.b4a.objects.collections.List();
if (_parameters==null || _parameters.getSupportedFlashModes()==null) { 
return _list;
 };
_list.Initialize();
for (String _mode : _parameters.getSupportedFlashModes()) {
_list.Add(_mode);
 }
return _list;
}
/**
 * Near, optimal and far, in metres; zeros when the camera gives none.
 */
public float[]  _getfocusdistances() throws Exception{
float[] _f = new float[3];
if (_parameters!=null) { 
_parameters.getFocusDistances(_f);
 };
return _f;
}
public String  _setzoom(int _zoom) throws Exception{
_parameters.setZoom(_zoom);
return "";
}
public boolean  _iszoomsupported() throws Exception{
return _parameters!=null && _parameters.isZoomSupported();
}
public int  _getmaxzoom() throws Exception{
return _parameters.getMaxZoom();
}
/**
 * Applies the changed parameters to the open camera.
 */
public String  _commitparameters() throws Exception{
if (_cam!=null) { 
_cam.setParameters(_parameters);
 };
return "";
}
}
