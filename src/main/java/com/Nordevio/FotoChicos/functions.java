package com.Nordevio.FotoChicos;

import anywheresoftware.b4a.BA;

/**
 * Code module shared by the activity: the device language, literals from the literals database
 * and uris.
 */
public class functions {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The language code of the device, for example "es" or "en".
 */
public static String  _getdefaultlanguage(BA _ba) throws Exception{
return _ba.context.getResources().getConfiguration().locale.getLanguage();
}
/**
 * The text of the key in the language asked for. A language the database lacks falls back to EN.
 */
public static String  _lee_literal(BA _ba,String _idioma,String _clave) throws Exception{
String _texto;
_texto = main._sqllit.ExecQuerySingleResult2("SELECT texto FROM literales WHERE idioma = ? AND clave = ?",new String[]{_idioma,_clave});
if (_texto==null) { 
_texto = main._sqllit.ExecQuerySingleResult2("SELECT texto FROM literales WHERE idioma = ? AND clave = ?",new String[]{"EN",_clave});
 };
return _texto;
}
public static android.net.Uri  _createuri(BA _ba,String _uri) throws Exception{
return android.net.Uri.parse(_uri);
}
}
