/*
 * Declares catalogue access to FormaReliquidar entities: list, find by example, and find by
 * Integer id, plus save and update that return boolean. It has no delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.FormaReliquidar;

public interface CatalogoFormaReliquidarBean {

    public List<FormaReliquidar> findFormaReliquidars();

    public boolean saveFormaReliquidar(FormaReliquidar formaReliquidar);

    public List<FormaReliquidar> findFormaReliquidar(FormaReliquidar formaReliquidar);

    public FormaReliquidar findFormaReliquidarById(Integer reliquidarSaldosId);

    public boolean updateFormaReliquidar(FormaReliquidar formaReliquidar);

    /**
     * connsultaReliquidar returns void, so anything it produces reaches the caller only through
     * side effects or the passed entity.
     */
    public void connsultaReliquidar(FormaReliquidar formaReliquidar);

}
