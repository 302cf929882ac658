package com.Nordevio.FotoChicos;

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
public boolean _front = false;
private static String  _todo() {
throw new UnsupportedOperationException("issue: Camera: preview, zoom, flash, front/back, take a photo");
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
return _todo();
}
public boolean IsInitialized() {
return false;
}
public String  _startpreview() throws Exception{
return _todo();
}
public String  _stoppreview() throws Exception{
return _todo();
}
public String  _release() throws Exception{
return _todo();
}
public String  _takepicture() throws Exception{
return _todo();
}
public String  _savepicturetofile(byte[] _data,String _dir,String _filename) throws Exception{
return _todo();
}
public _camerasize[]  _getsupportedpicturessizes() throws Exception{
_todo();
return null;
}
public String  _setpicturesize(int _width,int _height) throws Exception{
return _todo();
}
public String  _setjpegquality(int _quality) throws Exception{
return _todo();
}
public String  _setflashmode(String _mode) throws Exception{
return _todo();
}
public String  _getflashmode() throws Exception{
return _todo();
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedflashmodes() throws Exception{
_todo();
return null;
}
public float[]  _getfocusdistances() throws Exception{
_todo();
return null;
}
public String  _setzoom(int _zoom) throws Exception{
return _todo();
}
public boolean  _iszoomsupported() throws Exception{
_todo();
return false;
}
public int  _getmaxzoom() throws Exception{
_todo();
return 0;
}
public String  _commitparameters() throws Exception{
return _todo();
}
}
