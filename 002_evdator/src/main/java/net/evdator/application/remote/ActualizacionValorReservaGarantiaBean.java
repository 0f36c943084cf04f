/*
 * Declares report generation by report type and period type, per-credit lookups that return rows
 * as String arrays, and methods that write such rows to a file or read them back from a file name.
 */
package net.evdator.application.remote;

import java.io.IOException;
import java.util.List;

public interface ActualizacionValorReservaGarantiaBean {

	void generaReporte(int idCatTipoReporte, int tipoPeriodo) throws IOException;
	public List<String[]> buscaInformacionPorPrestamo(int idCreditoOtorgado,int idCatTipoReporte);
	/**
	 * Takes the same List of String arrays that the lookup methods return, so lookup results can
	 * be passed straight in.
	 */
	public boolean generaArchivo(String nuevoArchivo, List<String[]> listaReporte); 
	public List<String[]> construyeListas(String nombreArchivo);
	public List<String[]> obtenSaldoFinAnterior(int idCreditoOtorgado,int mesesTranscurridos);
	public List<String[]> buscaInformacionAdeudo(int idPrestamo,int idCatTipoReporte);
	public List<String[]> obtenResarcimientoReserva(int idCreditoOtorgado,int idCatTipoReporte);
	
}
