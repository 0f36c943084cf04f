/*
 * Declares read-only access to MedioRecibirNom records: a filtered query, a full listing and a
 * lookup by Integer id.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.MedioRecibirNom;
import net.evdator.common.gdao.IGenericDao;

public interface IMedioRecibirNomDAO extends IGenericDao{

    public List<MedioRecibirNom> findByFilterMedioRecibirNom(MedioRecibirNom filter);

    public List<MedioRecibirNom> findAllMedioRecibirNom();

    public MedioRecibirNom findByIdMedioRecibirNom(Integer id);
    
}
