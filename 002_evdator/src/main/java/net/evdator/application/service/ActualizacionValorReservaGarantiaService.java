/*
 * Declares operations keyed by year and month, or by year and quincena, that return rows as lists
 * of String arrays. Other operations write such rows to a named file with a boolean result and
 * read a named file back into rows. Two operations may throw IOException.
 */
package net.evdator.application.service;

import java.io.IOException;
import java.util.List;

public interface ActualizacionValorReservaGarantiaService {
    public void generaReporte(int anio, int mes) throws IOException;
    public List<String[]> buscaInformacionPorPrestamo(int anioReporte, int mesReporte);
    public boolean generaArchivo(String nombreArchivo,List<String[]> lstDatos);
    public List<String[]> construyeListas(String nombreArchivoCarteraTotal);
    /**
     * Takes a file name and a path along with the rows, and returns one double total.
     */
    public double obtenCarteraTotal(List<String[]> lstDetalleEstadoCuenta, String nombreArchivo, String path);
    public List<String[]> obtenSaldoFinAnterior(int anio, int mes);
    public List<String[]> buscaInformacionAdeudo(int anio, int quincena);
    public List<String[]> obtenResarcimientoReserva(int anioReporte, int mesReporte);
    public void contaduria() throws IOException;
    
}
