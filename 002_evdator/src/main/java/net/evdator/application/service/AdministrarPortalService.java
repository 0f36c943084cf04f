/*
 * Declares uploading a File, answered with an int, and downloading a File by name.
 */
package net.evdator.application.service;

import java.io.File;

public interface AdministrarPortalService {
    public int subirArchivo(File archivo);
    public File descargarArchivo(String nombre);
}
