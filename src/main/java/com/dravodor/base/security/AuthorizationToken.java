package com.dravodor.base.security;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.userright.IUserrightDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * The access rights of a user: the rights granted to the user in a company are rows of userright_T.
 */
public class AuthorizationToken {

    private final String mUserCode;

    public AuthorizationToken(String userCode) {
        mUserCode = userCode;
    }

    /** Refuses, with an application exception, a user who does not hold the right in the company. */
    public void checkAccess(String right, String oidCompany) {
        IUserrightDao dao = UtilitiesManager.getBean("userrightDao", IUserrightDao.class);
        if (dao.getRowCount(Restrictions.conjunction(Restrictions.eq("usercode", mUserCode),
                Restrictions.eq("rightname", right), Restrictions.eq("oidcompany", oidCompany))) == 0) {
            throw ExceptionMapper.makeApplicationException("user " + mUserCode + " has no right " + right);
        }
    }
}
