/*
 * Declares one query that returns DerechohabienteVO matches for a DerechohabienteVO example.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.vo.DerechohabienteVO;

public interface BusquedaPersonaBEService {
    public List<DerechohabienteVO> findByExample(DerechohabienteVO derechohabienteVO);
}
