/*
 * Declares operations that take loan numbers as Double lists and a quincena. They return
 * DerechohabienteVO candidates, validated CreditoOtorgado lists or generation results, for one
 * holder or in batches.
 */
package net.evdator.application.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.ProcesoLoteVO;

public interface AdministrarCitatorioBEService {
    public ArrayList<DerechohabienteVO> cargarCandidatosPrestamos(ArrayList<Double> listaPrestamos, Integer quincena, DataUserVO dataUser);
    public boolean generarCitatorio(DerechohabienteVO derechohabiente, Integer quincena, ClientInfoVO clientInfoVO);
    /**
     * Returns a raw HashMap, so this signature fixes no key or value types.
     */
    public HashMap generarCitatorioLote(ArrayList<Double> listaPrestamos, Integer quincena, DataUserVO dataUser, Boolean lote, ClientInfoVO clientInfoVO);
    public Boolean getPrestamoCandidato(CreditoOtorgado creditoOtorgado, Integer quincena);
    public ArrayList<CreditoOtorgado> validarNumPrestamos(ArrayList<Double> numeroPrestamos, DataUserVO dataUser);
    public List<CreditoOtorgado> obtenerPrestamosValidos(DataUserVO dataUser, int quincena, ProcesoLoteVO proceso);
    /**
     * Unlike generarCitatorioLote, takes already resolved CreditoOtorgado objects and an int
     * quincena, and answers with a plain boolean.
     */
    public boolean generaCitatorioLote(List<CreditoOtorgado> prestamos,int quincena);
    public List<Double> obtenNumeroPrestamo(Integer iDerechohabiente);
}
