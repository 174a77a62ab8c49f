/*
 * Shows each page of a banner carousel. It loads the banner image into a center-cropped view with
 * rounded corners, and when the banner has a link, a tap opens that link through the web page
 * route. The carousel library inflates item_banner through getLayoutId and then calls bindData for
 * every page. Because pages are rebound, each bind sets both the image and the enabled state from
 * scratch.
 */
package com.project.huancaiapp.adapters

import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.project.huancaiapp.R
import com.project.huancaiapp.databinding.ItemBannerBinding
import com.project.huancaiapp.https.BannerApi
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.DensityUtil
import com.th.common.utils.RouterUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter() : BaseBannerAdapter<BannerApi.Banner>() {
    override fun bindData(
        holder: BaseViewHolder<BannerApi.Banner>,
        data: BannerApi.Banner,
        position: Int,
        pageSize: Int
    ) {
        val binding = ItemBannerBinding.bind(holder.itemView)
        val imageView = binding.ivBanner
        // An empty or null source skips the network and loads the local background drawable. It
        // uses the same crop and 10 dp corners, so both cases look alike.
        if (TextUtils.isEmpty(data.bannerSrc)) {
            Glide.with(holder.itemView.context).load(R.drawable.picture_big_bg).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(DensityUtil.dp2px(10f))
                )
            ).into(imageView)
        } else {
            // The same local drawable shows while the remote image loads and if it fails.
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped bitmap.
            Glide.with(holder.itemView.context).load(data.bannerSrc).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(DensityUtil.dp2px(10f))
                )
            ).placeholder(R.drawable.picture_big_bg).error(R.drawable.picture_big_bg)
                .into(imageView)
        }

        // The enabled state is set on both branches because views are reused between pages. A
        // banner without a link must not keep accepting taps left over from an earlier binding.
        if (TextUtils.isEmpty(data.bannerUrl)) {
            imageView.isEnabled = false
        } else {
            imageView.isEnabled = true
            imageView.clickNoRepeat {
                RouterUtil.instance.routerActivity(
                    holder.itemView.context,
                    "app/webPage", Bundle().apply {
                        putString("webUrl", data.bannerUrl)
                    })
            }
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

}
