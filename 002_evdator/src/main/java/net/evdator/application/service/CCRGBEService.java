/*
 * Declares creating Ccrg records singly or in batches, building a report for holders at a path and
 * quincena, and a credit check.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.vo.Ccrg;

public interface CCRGBEService {
    public boolean altaCCRG(Ccrg ccrg);
    public boolean crearEnviarInformeCCRG(String path, List<Derechohabiente> listaDerechoHabientes, int quincena);
    public boolean consultaCreditoVigente(int idCredito);
    /**
     * Both list-returning methods use raw Lists, so no element type is fixed here.
     */
    public List ccrgPrestamosConTipoDePago44();
    public List altaCCRGLote(List<Ccrg> listaCCRG);
}
