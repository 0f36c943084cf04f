/*
 * Declares two reconciliation calls, one detailed and one global. Both take no arguments, so the
 * caller cannot narrow them, and both return a concrete ArrayList of
 * ConciliacionFacturaVSEnterosTesoreriaVO.
 */
package net.evdator.application.remote;

import java.util.ArrayList;

import net.evdator.application.vo.ConciliacionFacturaVSEnterosTesoreriaVO;

public interface ConciliacionEnterosTesoreriaVsFacturarealBean {

    ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaDetalle();

    ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaGlobal();
}
