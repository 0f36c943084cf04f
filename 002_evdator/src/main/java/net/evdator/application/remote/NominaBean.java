/*
 * Declares payroll operations: querying, validating, loading from a path and deleting Nomina data,
 * computing CifrasCtrlNom, restarting processes, and listing incomplete CargaNomina and failed
 * Nomina entries.
 */
package net.evdator.application.remote;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.TableroControlVO;

public interface NominaBean {
    public abstract Nomina consultarDatosNomina(String idNomina, int tipoNomina, int dia, int mes, int anio);

    /**
     * Like consultarDatosNomina, this receives the period as separate int parts rather than as a
     * Date.
     */
    public abstract boolean eliminarDatosNomina(String idProceso, int delegacion, int qnaAnterior, int mes, int anio);

    public abstract String descargarNomina(String idProceso, int delegacion, int quincena, int qnaMes, int anio);

    public abstract boolean validarCargaNomina(String delegacion, int quincena, int mes, int anio);

    public abstract List<CargaNomina> recuperarProcesosIncompletos();

    public abstract boolean reiniciarProcesoNomina(String idProceo, int quincena, int mes, int anio);

    /**
     * Takes fourteen positional arguments with several adjacent ints and booleans, so swapped
     * values still compile. Keep the declared order when calling.
     */
    public abstract List<Nomina> cargarNomina(int pagaduria, String ruta, TableroControlVO tableroControlVO,
            boolean isEmbargo, boolean isRegularizacion, int renrivan, int tipoNomina, Date dateInit, Date dateFin,
            int fechaDeAltaADescuento, int idRol, int impacto, int idPrivilegio, ClientInfoVO clienteInfoVO)
            throws IOException;

    /**
     * Its ten positional parameters include adjacent ints and two booleans that compile even if
     * swapped, and callers must handle IOException.
     */
    public abstract List<String> validarNomina(String descripcionNomina, int tipoNomina, int pagaduria,
            boolean contieneErrores, boolean isRegularizacion, String path, int parseInt, int idPuesto,
            int contador, int idProcess) throws IOException;

    /**
     * Takes the pagaduria key as a String, while cargarNomina takes it as an int.
     */
    public abstract CifrasCtrlNom generarCifrasDeControl(String clvPagaduria, int idNomina, int qnaNomina)
            throws IOException;

    public abstract boolean eliminarArchivoErrores(String rutaDeArchivos);

    public abstract List<Nomina> getNominasFallidas();
}
