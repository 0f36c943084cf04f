/*
 * Writes a zip at output. It holds the main report file, named by its path relative to base, and
 * then, when imagenes is a directory, a directory entry for carpeta followed by that directory's
 * whole tree under carpeta. compress opens the stream and closes it on every path. agregarCarpeta
 * walks subdirectories recursively, and agregar copies each file's bytes into its own entry.
 */
package net.evdator.application.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Comprime en un zip un reporte html junto con la carpeta de sus imagenes.
 */
public class ZipCompresor {

	private File imagenes;
	private String output;
	private String carpeta;
	private File archivo;
	private File base;

	/**
	 * @param imagenes carpeta con las imagenes del reporte
	 * @param output ruta del zip a generar
	 * @param carpeta nombre de la carpeta de imagenes dentro del zip (termina en "/")
	 * @param archivo archivo principal del reporte
	 * @param base directorio respecto al cual se nombra el archivo principal
	 */
	public ZipCompresor(File imagenes, String output, String carpeta, File archivo, File base) {
		this.imagenes = imagenes;
		this.output = output;
		this.carpeta = carpeta;
		this.archivo = archivo;
		this.base = base;
	}

	/**
	 * Genera el zip: el archivo principal y, si existe, la carpeta de imagenes con su contenido.
	 */
	public void compress() throws IOException {
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(output));
		try {
			// With base /r/ and archivo /r/rep.html the entry name is "rep.html"; if archivo is
			// not under base, relativize returns its URI unchanged and the entry takes its full
			// path.
			agregar(zos, archivo, base.toURI().relativize(archivo.toURI()).getPath());
			if (imagenes.isDirectory()) {
				// A zip entry whose name ends in "/" is a directory, which is why carpeta must end
				// with "/"; it carries no data, so it is closed at once.
				zos.putNextEntry(new ZipEntry(carpeta));
				zos.closeEntry();
				agregarCarpeta(zos, imagenes, carpeta);
			}
		} finally {
			zos.close();
		}
	}

	private void agregarCarpeta(ZipOutputStream zos, File dir, String prefijo) throws IOException {
		File[] hijos = dir.listFiles();
		// listFiles gives null when the directory cannot be read, and that subtree is then left
		// out of the zip.
		if (hijos == null) {
			return;
		}
		for (File hijo : hijos) {
			if (hijo.isDirectory()) {
				zos.putNextEntry(new ZipEntry(prefijo + hijo.getName() + "/"));
				zos.closeEntry();
				// The prefix grows by one level per call, e.g. "rep_files/sub/img.png".
				agregarCarpeta(zos, hijo, prefijo + hijo.getName() + "/");
			} else {
				agregar(zos, hijo, prefijo + hijo.getName());
			}
		}
	}

	private void agregar(ZipOutputStream zos, File file, String nombre) throws IOException {
		zos.putNextEntry(new ZipEntry(nombre));
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int leidos;
			// read returns -1 at end of file, which ends the copy.
			while ((leidos = in.read(buffer)) > 0) {
				zos.write(buffer, 0, leidos);
			}
		} finally {
			in.close();
		}
		zos.closeEntry();
	}
}
