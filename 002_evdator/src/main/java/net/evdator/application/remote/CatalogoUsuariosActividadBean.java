/*
 * Declares management of the activities linked to a user. It lists them by user id, removes one
 * link, builds a CatalogoUsuariosActividadVO from a CatUsActividad, and adds a link from that VO.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.vo.CatalogoUsuariosActividadVO;

public interface CatalogoUsuariosActividadBean {

    public List<CatActividad> getUserActivities(Integer idUsuario);

    /**
     * A link is identified by the pair of user id and activity id, and the call returns nothing.
     */
    public void deleteUserActivity(Integer idUsuario, Integer idActividad);

    public CatalogoUsuariosActividadVO getUserInfo(CatUsActividad catUsuariosActividad);
    
    public void addUserActivity(CatalogoUsuariosActividadVO catUsActividadCat);


}
