/*
 * Contract for saving a CalAnualOd header together with its list of CalAnualOdDet rows, plus two
 * queries driven by the caller's DataUserVO.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.vo.DataUserVO;

public interface CalendarioDependenciaBEService {
    
    /**
     * Takes the header, the user data and the detail rows in one call, and returns a boolean
     * outcome.
     */
    public boolean saveCalendarioDependencia(CalAnualOd calAnualOD, DataUserVO userInfo, List<CalAnualOdDet> detalleCAO);
    public boolean esPensionado(DataUserVO userInfo);
    public List<CatContDistOd> obtenListaQuincenas(DataUserVO userInfo);
}
