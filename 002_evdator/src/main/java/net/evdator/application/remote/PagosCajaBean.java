/*
 * Declares a balance query, FOPI printing to a String, FOPI id lookup and a personal-data search,
 * plus buscaODMayor, which returns an OrdenDescuento for a derechohabiente number.
 */
package net.evdator.application.remote;

import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.FormatoFopiVO;

public interface PagosCajaBean {
    public abstract double consultarSaldoActualizado(double creditoRenrivan, ClientInfoVO clientInfoVO);

    public abstract String imprimirFormatoFOPI(FormatoFopiVO formatFOPIVO);

    public abstract String[] obtenIdFopis(String descripcion);
    
    /**
     * Takes seven positional arguments, six of them Strings, so swapped name, nss, curp or rfc
     * values still compile.
     */
    public abstract DatosPersonales consultaDatosPersonalesDerechohabienteFopi(Integer numeroDelegacion, String apPaterno, String apMaterno, String nombre, String nss, String curp, String rfc);
    
    public abstract OrdenDescuento buscaODMayor(Integer numeroDerechohabiente);
}
