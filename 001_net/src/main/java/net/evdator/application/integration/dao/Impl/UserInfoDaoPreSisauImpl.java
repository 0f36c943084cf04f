/*
 * Resolves a username to its Usuario through the injected UsuarioDao, then reads the CAT_USER_INFO
 * row whose id_cat_usuario matches that user, mapped by UserInfoRowMapper. setUsuarioDao must run
 * before getByUserName. Spring's queryForObject throws unless exactly one row matches.
 */
package net.evdator.application.integration.dao.Impl;

import mx.gob.renrivan.sisau.dao.UsuarioDao;
import mx.gob.renrivan.sisau.entity.Usuario;

import net.evdator.application.integration.dao.IUserInfoDAO;
import net.evdator.application.integration.entity.UserInfo;
import net.evdator.application.integration.entity.mapper.UserInfoRowMapper;

import org.springframework.jdbc.core.simple.SimpleJdbcDaoSupport;

public class UserInfoDaoPreSisauImpl extends SimpleJdbcDaoSupport
  implements IUserInfoDAO
{
  private UsuarioDao usuarioDao;

  public UserInfo getByUserName(String username)
  {
    Usuario u = this.usuarioDao.getByUsername(username);
    Long id = u.getIdCatUsuario();

    String sql = "SELECT * FROM CAT_USER_INFO WHERE id_cat_usuario=?";
    UserInfo ui = getSimpleJdbcTemplate().queryForObject(sql, new UserInfoRowMapper(), new Object[] { id });

    return ui;
  }

  public void setUsuarioDao(UsuarioDao usuarioDao) {
    this.usuarioDao = usuarioDao;
  }
}
