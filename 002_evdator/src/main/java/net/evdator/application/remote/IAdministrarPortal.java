/*
 * Declares a file upload returning an int and a download by name returning a File.
 */
package net.evdator.application.remote;

import java.io.File;

public interface IAdministrarPortal {

    public int subirArchivo(File file);

    public File descargarArchivo(String name);

}
